/*
 * Carries one progress or error event from vocabulary loading, with an optional message, version
 * and date, and renders it as indented, human-readable log text. The constructors fill the four
 * fields once, and after that the class offers only getters, so an instance does not change after
 * construction. toString picks a fixed template for each event kind. Collection events print the
 * version and date when a date is present. Mapping and sub-collection events expect the version
 * text inside the message. Failure events are framed by a star banner.
 */
package sdn.vocabulary.interfaces;

import java.time.format.DateTimeFormatter;
import java.util.Date;

public class ObservableReportBean {
    /**
     * The collection, mapping and sub-collection groups share the same nine suffixes, so their
     * toString cases line up one to one, and every constant has its own case there.
     */
    public enum EVENT {DOWNLOAD_VERSIONS, VERSIONS_FAILED, DOWNLOAD_VERSIONS_FAILED,
        COLLECTION_NEEDED,
        COLLECTION_LOCAL_REQUESTED, COLLECTION_LOCAL, COLLECTION_LOCAL_UP_TO_DATE, COLLECTION_LOCAL_READ,
        COLLECTION_LOCAL_FAILED, COLLECTION_DOWNLOAD, COLLECTION_DOWNLOAD_FAILED, COLLECTION_NEEDED_GOTTEN,
        MAPPING_NEEDED,
        MAPPING_LOCAL_REQUESTED, MAPPING_LOCAL, MAPPING_LOCAL_UP_TO_DATE, MAPPING_LOCAL_READ, MAPPING_LOCAL_FAILED,
        MAPPING_DOWNLOAD, MAPPING_DOWNLOAD_FAILED, MAPPING_NEEDED_GOTTEN,
        SUB_COLLECTION_NEEDED,
        SUB_COLLECTION_LOCAL_REQUESTED, SUB_COLLECTION_LOCAL, SUB_COLLECTION_LOCAL_UP_TO_DATE, SUB_COLLECTION_LOCAL_READ,
        SUB_COLLECTION_LOCAL_FAILED, SUB_COLLECTION_DOWNLOAD, SUB_COLLECTION_DOWNLOAD_FAILED, SUB_COLLECTION_NEEDED_GOTTEN,
        SWITCH_OFFLINE,
        RELOAD, RELOAD_DONE,
        RELOAD_DIRECTORY, RELOAD_DIRECTORY_DONE}

    private EVENT event;
    private String message;
    /**
     * Held as text so int and double versions can share one field; it is null when the shorter
     * constructors are used.
     */
    private String version;
    /**
     * May be null; toString checks it before formatting, and getIsoInstant requires it to be set.
     */
    private Date date;

    public ObservableReportBean(EVENT type, String message, String version, Date date) {
        this.event = type;
        this.message = message;
        this.version = version;
        this.date = date;
    }

    /**
     * Turns the number into text by string concatenation, so version 3 becomes "3" and 2.0 becomes
     * "2.0"; a whole double keeps its ".0".
     */
    public ObservableReportBean(EVENT type, String message, int version, Date date) {
        this(type, message, "" + version, date);
    }
    public ObservableReportBean(EVENT type, String message, double version, Date date) {
        this(type, message, "" + version, date);
    }

    /**
     * Leaves version and date null, so collection events print their line without the version and
     * date part.
     */
    public ObservableReportBean(EVENT type, String message) {
        this(type, message, null, null);
    }

    public ObservableReportBean(EVENT type) {
        this(type, null, null, null);
    }

    public EVENT getEvent() {
        return event;
    }

    public String getMessage() {
        return message;
    }

    public String getVersion() {
        return version;
    }

    public Date getDate() {
        return date;
    }

    /**
     * ISO_INSTANT prints the moment in UTC with a trailing Z, whatever the default time zone is.
     */
    private static DateTimeFormatter formatter = DateTimeFormatter.ISO_INSTANT;

    /**
     * Converts the Date to an Instant first; a null date makes toInstant throw
     * NullPointerException, which is why toString calls this only after a null check.
     */
    public String getIsoInstant() {
        return formatter.format(date.toInstant());
    }

    /**
     * Star banner that frames every failure message in toString, with INDENT_ERROR1 opening the
     * text line inside it.
     */
    public static String TOP_ERROR = "******************* E R R O R *******************\n";
    public static String INDENT_ERROR1 = "*** ";
    public static String BOTTOM_ERROR = "*************************************************\n";
    /**
     * INDENT2 is built from INDENT1 once, at class initialisation, so a later assignment to
     * INDENT1 leaves INDENT2 as it was; the two levels set nested steps apart from the collection
     * line above them.
     */
    public static String INDENT1 = "   ", INDENT2 = INDENT1 + INDENT1;

    @Override
    public String toString() {
        // Fallback text that every current event case overwrites; it would remain only for a
        // constant without a case. A null event makes the switch throw NullPointerException, and a
        // null message is printed as "null".
        String s = event + " " + message;
        switch (event) {
            case DOWNLOAD_VERSIONS:
                s = INDENT1 + "dates and versions of last collections are downloaded\n";
                break;
            case VERSIONS_FAILED:
                s = TOP_ERROR + INDENT_ERROR1
                    + message + " dates and versions are unreadable\n"
                    + BOTTOM_ERROR;
                break;
            case DOWNLOAD_VERSIONS_FAILED:
                s = TOP_ERROR + INDENT_ERROR1
                    + message + " download for dates and versions failed\n"
                    + BOTTOM_ERROR;
                break;
            case COLLECTION_NEEDED:
                s = message + "\n";
                break;
            case COLLECTION_LOCAL_REQUESTED:
                    s = message + " local requested\n";                  
                    break;
            case COLLECTION_LOCAL:
                // Example: message "coll", version "3" and a date give three spaces, "coll local
                // version is 3 (", the ISO instant and ")" plus a newline; with no date, only the
                // newline follows "local version".
                s = INDENT1 + message + " local version";                   
                   if (getDate() != null)
                        s += " is " + version + " (" + getIsoInstant() + ")\n";
                   else
                        s += "\n";                   
                    break;
            case COLLECTION_LOCAL_READ:
                    s = INDENT2 + message + " read ";                        
                    if (getDate() != null)
                        s += " version " + version + " (" + getIsoInstant() + ")\n";
                    else
                        s += "\n";
                    break;
            case COLLECTION_LOCAL_UP_TO_DATE:
                    s = INDENT2 + message + " up to date";   
                    if (getDate() != null)
                        s += ", version " + version + " (" + getIsoInstant() + ")\n";
                    else
                        s += "\n";
                    break;
            case COLLECTION_LOCAL_FAILED:
                    s = TOP_ERROR + INDENT_ERROR1
                                + message + ", local version is unreadable\n"
                                + BOTTOM_ERROR;
                    break;
            case COLLECTION_DOWNLOAD:
                    s = INDENT2 + message + " download"; 
                    if (getDate() != null)
                        s += " version " + version + " (" + getIsoInstant() + ")\n";
                    else
                        s += "\n";
                    break;
            case COLLECTION_DOWNLOAD_FAILED:
                    s = INDENT1 + message + " download collection failed\n";
                    break;
            case COLLECTION_NEEDED_GOTTEN:
                    // The doubled newline leaves a blank line after each completed collection, and
                    // the mapping and sub-collection cases do the same.
                    s = message + " successful\n\n";
                    break;
            case MAPPING_NEEDED:
                    s = message + " mapping\n";
                    break;
            case MAPPING_LOCAL_REQUESTED:
                    s = "local mapping requested " + message + "\n";
                    break;
            case MAPPING_LOCAL:
                    // Mapping lines put the version into the message itself, so the version and
                    // date fields are ignored; INDENT1 plus the leading space inside the literal
                    // gives four spaces.
                    s = INDENT1 + " local mapping version is " + message + "\n";
                    break;
            case MAPPING_LOCAL_UP_TO_DATE:
                    s = INDENT2 + " local mapping up to date, version " + message + "\n";
                    break;
            case MAPPING_LOCAL_READ:
                    s = INDENT2 + " local mapping read version " + message + "\n";
                    break;
            case MAPPING_LOCAL_FAILED:
                    s = TOP_ERROR + INDENT_ERROR1
                                + message + ", local mapping version is unreadable\n"
                                + BOTTOM_ERROR; 
                    break;
             case MAPPING_DOWNLOAD:
                    s = INDENT2 + "download mapping version " + message + "\n";
                    break;
            case MAPPING_DOWNLOAD_FAILED:
                    s = TOP_ERROR + INDENT_ERROR1
                                + message + " download mapping failed\n"
                                + BOTTOM_ERROR; 
                    break;
            case MAPPING_NEEDED_GOTTEN:
                    s = s = message + " successful\n\n";
                    break;    
               
            // Sub-collection events follow the mapping layout, with the version carried in the
            // message.
            case SUB_COLLECTION_NEEDED:
                    s = message + " subcollection\n";
                    break;
            case SUB_COLLECTION_LOCAL_REQUESTED:
                    s = message + " local subcollection is requested\n";
                    break;
             case SUB_COLLECTION_LOCAL:
                    s = INDENT1 + " local subcollection version is " + message + "\n";
                    break;
             case SUB_COLLECTION_LOCAL_UP_TO_DATE:
                    s = INDENT2 + " local subcollection up to date, version " + message + "\n";
                    break;
            case SUB_COLLECTION_LOCAL_READ:
                    s = INDENT2 + " local subcollection read version " + message + "\n";
                    break;
            case SUB_COLLECTION_LOCAL_FAILED:
                    s = TOP_ERROR + INDENT_ERROR1
                                + message + ", local subcollection version is unreadable\n"
                                + BOTTOM_ERROR; 
                    break;
            case SUB_COLLECTION_DOWNLOAD:
                    s = INDENT2 + "download subcollection version " + message + "\n";
                    break;
            case SUB_COLLECTION_DOWNLOAD_FAILED:
                    s = TOP_ERROR + INDENT_ERROR1 
                                + message + " download subcollection failed\n"
                                + BOTTOM_ERROR;
                    break;
                 case SUB_COLLECTION_NEEDED_GOTTEN:
                    s = message + " successful\n\n";
                    break;    
            case RELOAD:
                    s = message + " in use, reload needed\n";
                    break; 
            case RELOAD_DONE:
                    s = message + " reload done\n";
                    break; 
            case RELOAD_DIRECTORY:
                    // Directory reload lines ignore the message entirely.
                    s = "Reload files in local directory\n";
                    break;    
            case RELOAD_DIRECTORY_DONE:
                    s = "Reload files in local directory done\n";
                    break;      
            case SWITCH_OFFLINE:
                    // SWITCH_OFFLINE ignores the message too and always renders as a full error
                    // banner.
                    s = TOP_ERROR + INDENT_ERROR1 + "switch to offline mode\n"
                            + BOTTOM_ERROR;
                    break;
            default:
        }
        return s;
    }
}
