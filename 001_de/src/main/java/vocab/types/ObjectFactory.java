/*
 * Binds the urn:vocab/types XML namespace to Java for JAXB through two kinds of factory methods.
 * Eighteen plain methods each return a new, empty Type object. Sixteen methods annotated with
 * @XmlElementDecl each wrap a given value in a JAXBElement named by one of the static QName
 * constants. The constants are the only shared state; they are final and never change, so every
 * call of a wrapper method reuses the same name object. JAXB reads the annotations to map an
 * incoming element name to its Java type, and callers use the wrappers to produce a named element
 * when marshalling.
 */
package vocab.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _SearchVocab_QNAME = new QName("urn:vocab/types", "searchVocab");
    private final static QName _GetRelatedRecordByTermResponse_QNAME = new QName("urn:vocab/types", "getRelatedRecordByTermResponse");
    private final static QName _SearchVocabResponse_QNAME = new QName("urn:vocab/types", "searchVocabResponse");
    private final static QName _GetList_QNAME = new QName("urn:vocab/types", "getList");
    private final static QName _GetListResponse_QNAME = new QName("urn:vocab/types", "getListResponse");
    private final static QName _VerifyTermResponse_QNAME = new QName("urn:vocab/types", "verifyTermResponse");
    private final static QName _VerifyTerm_QNAME = new QName("urn:vocab/types", "verifyTerm");
    private final static QName _WhatListsCatResponse_QNAME = new QName("urn:vocab/types", "whatListsCatResponse");
    private final static QName _GetRelatedRecordByTerm_QNAME = new QName("urn:vocab/types", "getRelatedRecordByTerm");
    private final static QName _WhatLists_QNAME = new QName("urn:vocab/types", "whatLists");
    private final static QName _WhatListsCat_QNAME = new QName("urn:vocab/types", "whatListsCat");
    private final static QName _GetMapResponse_QNAME = new QName("urn:vocab/types", "getMapResponse");
    private final static QName _GetMap_QNAME = new QName("urn:vocab/types", "getMap");
    private final static QName _GetRelatedRecordByCriteria_QNAME = new QName("urn:vocab/types", "getRelatedRecordByCriteria");
    private final static QName _WhatListsResponse_QNAME = new QName("urn:vocab/types", "whatListsResponse");
    private final static QName _GetRelatedRecordByCriteriaResponse_QNAME = new QName("urn:vocab/types", "getRelatedRecordByCriteriaResponse");

    /**
     * JAXB instantiates the registry through this public no-argument constructor; with no instance
     * state, one object can serve any number of calls.
     */
    public ObjectFactory() {
    }

    /**
     * The plain factories set no fields; the unmarshaller or the caller fills the object in after
     * creation.
     */
    public GetRelatedRecordByCriteriaType createGetRelatedRecordByCriteriaType() {
        return new GetRelatedRecordByCriteriaType();
    }

    public WhatListsResponseType createWhatListsResponseType() {
        return new WhatListsResponseType();
    }

    public GetRelatedRecordByCriteriaResponseType createGetRelatedRecordByCriteriaResponseType() {
        return new GetRelatedRecordByCriteriaResponseType();
    }

    public VerifyTermType createVerifyTermType() {
        return new VerifyTermType();
    }

    public WhatListsCatResponseType createWhatListsCatResponseType() {
        return new WhatListsCatResponseType();
    }

    public GetRelatedRecordByTermType createGetRelatedRecordByTermType() {
        return new GetRelatedRecordByTermType();
    }

    public WhatListsType createWhatListsType() {
        return new WhatListsType();
    }

    public WhatListsCatType createWhatListsCatType() {
        return new WhatListsCatType();
    }

    public GetMapResponseType createGetMapResponseType() {
        return new GetMapResponseType();
    }

    public GetMapType createGetMapType() {
        return new GetMapType();
    }

    public SearchVocabResponseType createSearchVocabResponseType() {
        return new SearchVocabResponseType();
    }

    public GetListType createGetListType() {
        return new GetListType();
    }

    public GetListResponseType createGetListResponseType() {
        return new GetListResponseType();
    }

    public VerifyTermResponseType createVerifyTermResponseType() {
        return new VerifyTermResponseType();
    }

    public SearchVocabType createSearchVocabType() {
        return new SearchVocabType();
    }

    public GetRelatedRecordByTermResponseType createGetRelatedRecordByTermResponseType() {
        return new GetRelatedRecordByTermResponseType();
    }

    /**
     * Only plain factories exist for CodeTableRecordType and CodeTableTypeType; no element
     * declaration in this registry wraps either of them.
     */
    public CodeTableRecordType createCodeTableRecordType() {
        return new CodeTableRecordType();
    }

    public CodeTableTypeType createCodeTableTypeType() {
        return new CodeTableTypeType();
    }

    /**
     * The annotation declares a top-level searchVocab element in urn:vocab/types whose content is
     * a SearchVocabType, and the unmarshaller uses the element name to pick this declaration.
     */
    @XmlElementDecl(namespace = "urn:vocab/types", name = "searchVocab")
    public JAXBElement<SearchVocabType> createSearchVocab(SearchVocabType value) {
        // The JAXBElement arguments are the element name, the declared type, the scope and the
        // value. A null scope marks the declaration as global rather than local to an enclosing
        // class. The value is stored as given, and a null value yields an element whose isNil() is
        // true.
        return new JAXBElement<SearchVocabType>(_SearchVocab_QNAME, SearchVocabType.class, null, value);
    }

    /**
     * Request and response elements are declared separately; for example, this response pairs with
     * getRelatedRecordByTerm further down, and each side needs its own declaration to be
     * recognised.
     */
    @XmlElementDecl(namespace = "urn:vocab/types", name = "getRelatedRecordByTermResponse")
    public JAXBElement<GetRelatedRecordByTermResponseType> createGetRelatedRecordByTermResponse(GetRelatedRecordByTermResponseType value) {
        return new JAXBElement<GetRelatedRecordByTermResponseType>(_GetRelatedRecordByTermResponse_QNAME, GetRelatedRecordByTermResponseType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "searchVocabResponse")
    public JAXBElement<SearchVocabResponseType> createSearchVocabResponse(SearchVocabResponseType value) {
        return new JAXBElement<SearchVocabResponseType>(_SearchVocabResponse_QNAME, SearchVocabResponseType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "getList")
    public JAXBElement<GetListType> createGetList(GetListType value) {
        // For example, createGetList(t) yields an element named getList in the urn:vocab/types
        // namespace with declared type GetListType, so marshalling it writes a getList element
        // whose children come from t.
        return new JAXBElement<GetListType>(_GetList_QNAME, GetListType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "getListResponse")
    public JAXBElement<GetListResponseType> createGetListResponse(GetListResponseType value) {
        return new JAXBElement<GetListResponseType>(_GetListResponse_QNAME, GetListResponseType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "verifyTermResponse")
    public JAXBElement<VerifyTermResponseType> createVerifyTermResponse(VerifyTermResponseType value) {
        // Declared types are the classes named here, so if a value is a subclass of
        // VerifyTermResponseType, the marshaller can add xsi:type to record the actual class.
        return new JAXBElement<VerifyTermResponseType>(_VerifyTermResponse_QNAME, VerifyTermResponseType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "verifyTerm")
    public JAXBElement<VerifyTermType> createVerifyTerm(VerifyTermType value) {
        // The element's name comes only from the constant passed here, never from the value's
        // class. Passing the same VerifyTermType to a different wrapper would produce a
        // differently named element.
        return new JAXBElement<VerifyTermType>(_VerifyTerm_QNAME, VerifyTermType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "whatListsCatResponse")
    public JAXBElement<WhatListsCatResponseType> createWhatListsCatResponse(WhatListsCatResponseType value) {
        return new JAXBElement<WhatListsCatResponseType>(_WhatListsCatResponse_QNAME, WhatListsCatResponseType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "getRelatedRecordByTerm")
    public JAXBElement<GetRelatedRecordByTermType> createGetRelatedRecordByTerm(GetRelatedRecordByTermType value) {
        // The method name and the annotation's name both read getRelatedRecordByTerm. JAXB relies
        // on the annotation, so renaming the Java method alone leaves the XML unchanged.
        return new JAXBElement<GetRelatedRecordByTermType>(_GetRelatedRecordByTerm_QNAME, GetRelatedRecordByTermType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "whatLists")
    public JAXBElement<WhatListsType> createWhatLists(WhatListsType value) {
        return new JAXBElement<WhatListsType>(_WhatLists_QNAME, WhatListsType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "whatListsCat")
    public JAXBElement<WhatListsCatType> createWhatListsCat(WhatListsCatType value) {
        // whatListsCat and whatLists are separate element names with separate types, so a
        // WhatListsType cannot be wrapped here.
        return new JAXBElement<WhatListsCatType>(_WhatListsCat_QNAME, WhatListsCatType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "getMapResponse")
    public JAXBElement<GetMapResponseType> createGetMapResponse(GetMapResponseType value) {
        return new JAXBElement<GetMapResponseType>(_GetMapResponse_QNAME, GetMapResponseType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "getMap")
    public JAXBElement<GetMapType> createGetMap(GetMapType value) {
        // getMap follows the same pattern as the other requests: a shared constant name, a
        // GetMapType declared type and global scope.
        return new JAXBElement<GetMapType>(_GetMap_QNAME, GetMapType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "getRelatedRecordByCriteria")
    public JAXBElement<GetRelatedRecordByCriteriaType> createGetRelatedRecordByCriteria(GetRelatedRecordByCriteriaType value) {
        return new JAXBElement<GetRelatedRecordByCriteriaType>(_GetRelatedRecordByCriteria_QNAME, GetRelatedRecordByCriteriaType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "whatListsResponse")
    public JAXBElement<WhatListsResponseType> createWhatListsResponse(WhatListsResponseType value) {
        // The order of the declarations in this class has no effect, because JAXB finds them by
        // annotation rather than by position.
        return new JAXBElement<WhatListsResponseType>(_WhatListsResponse_QNAME, WhatListsResponseType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:vocab/types", name = "getRelatedRecordByCriteriaResponse")
    public JAXBElement<GetRelatedRecordByCriteriaResponseType> createGetRelatedRecordByCriteriaResponse(GetRelatedRecordByCriteriaResponseType value) {
        // The last wrapper completes the sixteen names: eight requests and eight responses, and
        // each has exactly one constant and one annotated method.
        return new JAXBElement<GetRelatedRecordByCriteriaResponseType>(_GetRelatedRecordByCriteriaResponse_QNAME, GetRelatedRecordByCriteriaResponseType.class, null, value);
    }

}
