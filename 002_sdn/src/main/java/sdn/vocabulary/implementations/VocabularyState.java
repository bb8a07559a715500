/*
 * Holds two public static string constants, each equal to its own field name.
 */
package sdn.vocabulary.implementations;

public class VocabularyState {
    public static String EDMO = "EDMO";
    public static String EDMERP = "EDMERP";
    
}
