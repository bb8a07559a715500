package sdn.vocabulary.implementations;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import sdn.internal.Vocabularies;
import sdn.internal.Vocabulary;
import sdn.internal.XmlFragment;
import sdn.vocabulary.interfaces.ICollection;
import sdn.vocabulary.interfaces.ICollectionDescription;
import sdn.vocabulary.interfaces.ICollectionFactory;
import sdn.vocabulary.interfaces.ICollectionMapping;
import sdn.vocabulary.interfaces.ObservableReportBean;
import sdn.vocabulary.interfaces.VocabularyException;

import uk.ac.daltelor.vocab.Vocabv2;
import uk.ac.daltelor.vocab.Vocabv2_Service;
import uk.ac.daltelor.vocab.types.CollectionMembers;
import uk.ac.daltelor.vocab.types.ConceptCollection;

@SuppressWarnings("PMD.TooManyMethods")
public final class CollectionFactory extends Observable implements ICollectionFactory {

  public static String CHARSET = "UTF-8";
  private static CollectionFactory collectionFactory = null;
  private static File localDirectory = null;
  private static File localVocabularies = null;
  private static HashMap<String, ICollection> subcollections;
  private static HashMap<String, ICollection> collections;
  private static HashMap<String, ICollectionMapping> collectionMappings;
  private static Vocabularies vocabularies = null;
  private static boolean vocabulariesReloaded = false;
  // cache of concepts collections to avoid reconnect to getCollections()
  private static List<ConceptCollection> conceptCollections = null;
  // object and factory for SAX XML parsers to reuse when checking local files
  private static MappingCollectionVersionHandler mappingCollectionVersionHandler
          = new MappingCollectionVersionHandler();
  // DOM parser for assignment of subcollection filter JSF select components
  private static DocumentBuilderFactory documentBuilderFactory = null;
  // observer
  private boolean hasObserver = false;
  private Observer observer = null;
  // would be used in case of switch to offline mode
  private boolean enableNotification = true;
  // object for SAX to detect broken files
  private static XmlIntegrityHandler xmlIntegrityHandler = new XmlIntegrityHandler();

  /**
   * Gets the unique instance of the CollectionFactory.
   *
   * @return CollectionFactory's unique instance
   * @throws VocabularyException in case of CollectionFactory was not already
   * created
   */
  public static ICollectionFactory getInstance() throws VocabularyException {
    if (collectionFactory == null) {
      throw new VocabularyException(VocabularyException.COLLECTION_FACTORY_NEW);
    }
    return collectionFactory;
  }

  /**
   * Creates new CollectionsFactory, the unique instance of this class.
   *
   * @param localDirectory local directory for downloaded collections, and
   * mappings
   * @throws VocabularyException in case of CollectionFactory unique instance
   * exists,
   */
  public static void newInstance(final File localDirectory)
          throws VocabularyException {
    newInstance(localDirectory, null);
  }

  /**
   * Creates new CollectionsFactory, the unique instance of this class.
   *
   * @param localDirectory local directory for downloaded collections, and
   * mappings
   * @param observer observer of the collection factory
   * @throws VocabularyException in case of CollectionFactory unique instance
   * exists,
   */
  public static void newInstance(final File localDirectory,
                                 final Observer observer)
          throws VocabularyException {
    // Only one instance may exist; a second call fails instead of replacing the shared static
    // caches.
    if (collectionFactory != null) {
      throw new VocabularyException(VocabularyException.
              COLLECTION_FACTORY_SINGLETON);
    }
    collectionFactory = new CollectionFactory(localDirectory, observer);
    // The vocabularies file path is set after the constructor succeeds, so a constructor failure
    // leaves both the instance and this path unset.
    localVocabularies = new File(localDirectory + File.separator + "vocabularies"
            + Collection.SDN_filename_separator + Collection.SDN_filename_extension);
  }

  /**
   * Constructor.
   *
   * @param localDirectory local directory for downloaded collections, and
   * mappings
   * @param observer observable report bean consumer
   * @throws VocabularyException
   */
  private CollectionFactory(final File localDirectory,
                            final Observer observer)
          throws VocabularyException {
    // report
    if (observer != null) {
      // The observer is kept both as a field, to hand on to each new Collection and
      // CollectionMapping, and registered here to receive this factory's own reports.
      hasObserver = true;
      this.observer = observer;
      this.addObserver(observer);
    }
    setLocalDirectory(localDirectory);
    // The caches are static but created per instance; since only one instance may exist they are
    // built exactly once.
    subcollections = new HashMap<>();
    collections = new HashMap<>();
    collectionMappings = new HashMap<>();
  }

  /**
   * Generates DOM document builder (for parsing).
   *
   * @return DOM document builder
   * @throws VocabularyException
   */
  protected static DocumentBuilder getDocumentBuilder()
          throws VocabularyException {
    try {
      // The factory is created lazily and shared; external entities are turned off for every
      // builder it later produces.
      if (documentBuilderFactory == null) {
        documentBuilderFactory = DocumentBuilderFactory.newInstance();
        // do not resolve external entities
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        documentBuilderFactory.setExpandEntityReferences(false);
      }
      return documentBuilderFactory.newDocumentBuilder();
    } catch (Exception ex) {
      throw new VocabularyException(ex.getMessage());
    }
  }

  /**
   * Assign local directory for collections and mappings downloads.
   *
   * @param localDirectory directory where downloaded collections and mappings
   * are locally stored
   * @throws VocabularyException in case of localDirectory is null, cannot be
   * created, read or written
   */
  private void setLocalDirectory(final File localDirectory)
          throws VocabularyException {
    if (localDirectory == null) {
      throw new VocabularyException(this,
              VocabularyException.LOCAL_DIRECTORY_NEEDED);
    }
    CollectionFactory.localDirectory = localDirectory;
    // verify the specified directory is a directory, otherwise create it
    if (!localDirectory.isDirectory()) {
      // supposed folder does not exists => create it
      try {
        // mkdirs failure is reported by its return value, not an exception, so a folder that
        // cannot be created is caught by the read and write checks below.
        localDirectory.mkdirs();
      } catch (Exception ex) {
        // error creating specified folder
        throw new VocabularyException(this,
                VocabularyException.LOCAL_DIRECTORY_CANT_CREATE,
                localDirectory.getAbsolutePath());
      }
    }
    // verify the specified directory have reading permission
    if (!localDirectory.canRead()) {
      // unreadable (impossibility on offline mode)
      throw new VocabularyException(this,
              VocabularyException.LOCAL_DIRECTORY_CANT_READ,
              localDirectory.getAbsolutePath());
    }
    // verify the specified directory have writing permission
    if (!localDirectory.canWrite()) {
      // unwritable (impossibility on online mode)
      throw new VocabularyException(this,
              VocabularyException.LOCAL_DIRECTORY_CANT_WRITE,
              localDirectory.getAbsolutePath());
    }
  }

  /**
   * The CollectionsFactory local directory for collections and mappings storage
   *
   * @return the local directory for collections and mappings storage
   */
  @Override
  public File getLocalDirectory() {
    return localDirectory;
  }

  /**
   * Translate collection key in NERC vocab-2 service 4 characters format to 3
   * characters format.
   *
   * @param key collection key
   * @return 3 characters format collection key
   * @throws VocabularyException in case of specified key is not in 3 neither 4
   * characters format
   */
  protected static String translateKey(final String key)
          throws VocabularyException {
    // Four character server keys drop their last character, e.g. "ABCD" becomes "ABC"; any other
    // length, including empty, is rejected and a null key throws NullPointerException.
    if (key.length() == 3) {
      // keys composed with 3 characters
      // let it as is
      return key;
    } else if (key.length() == 4) {
      // keys composed with 4 characters
      return key.substring(0, 3);
    } else {
      // other formats are not supposed to exist for the moment
      throw new VocabularyException(VocabularyException.COLLECTION_KEY_UNEXPECTED,
              key);
    }
  }

  /**
   * Extract collection key from NERC vocab-2 service URI.
   *
   * @param uri NERC vocab-2 service URI
   * @return collection extracted key
   */
  private static String getUriKey(final String uri) {
    // The first separator match ends the key; a URI without the prefix keeps its full leading
    // text.
    return uri
            // remove vocab2 domains before key
            .replaceFirst(Collection.VOCAB2_uri_before_key, "")
            // split on things after key
            .split(Collection.VOCAB2_uri_separator)[0];
  }

  /**
   * Get a subcollection depending specified parameters.
   *
   * @param id identifier for special purposes, e.g. datacontacts/datalists for
   * data discovery catalogue metadata structure
   * @param onLine whether collection should be online (otherwise offline)
   * @param key specific collection key (because versionned collections could be
   * downloaded for same concepts collection : e.g. to build JSF selects of
   * different versions of a collection for language selects in the same user
   * interface)
   * @param filter specific collection filter key (e.g. to propose a filtered
   * selection of values from a collection in a JSF select in a user interface)
   * @return the desired collection
   * @throws VocabularyException in case of online mode and host server is
   * unreachable (would switch to offline mode), in case of offline mode and
   * local collections directory does not content necessary file
   */
  @Override
  public ICollection getSubCollection(final String id, final boolean onLine,
                                      final String key, final String filter)
          throws VocabularyException {
    final String k = translateKey(key);
    // Subcollections are cached by id, not by key, so two requests with one id and different keys
    // or filters return the first one loaded.
    if (!subcollections.containsKey(id)) {
      this.loadSubCollection(id, onLine, k, filter);
    }
    final Collection c = (Collection) subcollections.get(id);
    // A collection that fails to read is removed from the cache so the next call reloads it
    // instead of returning the bad entry.
    try {
      c.read();
    } catch (VocabularyException ve) {
      subcollections.remove(id);
      throw ve;
    }
    return c;
  }

  /**
   * Get a collection depending specified parameters.
   *
   * @param onLine whether collection should be online (otherwise offline)
   * @param key specific collection key (because multiple downloaded collections
   * with same concepts: e.g. to build selects of different versions of a
   * collection for language selects in the same user interface)
   * @return the desired collection
   * @throws VocabularyException in case of online mode and host server is
   * unreachable (would switch to offline mode), in case of offline mode and
   * local collections directory does not content necessary file
   */
  @Override
  public ICollection getCollection(final boolean onLine,
                                   final String key)
          throws VocabularyException {
    final String k = translateKey(key);
    // Collections are cached by the translated three character key, so four and three character
    // forms of one key share an entry.
    if (!collections.containsKey(k)) {
      this.loadCollections(onLine, k);
    }
    final Collection c = (Collection) collections.get(k);
    try {
      c.read();
    } catch (VocabularyException ve) {
      collections.remove(k);
      throw ve;
    }
    return c;
  }

  /**
   * Enable notification, used when in case of switch to offline mode in order
   * to avoid excessive notification.
   *
   * @param enable whether notification must be enabled
   */
  private void enableNotification(final boolean enable) {
    enableNotification = enable;
  }

  /**
   * Verifies XML files integrity in local directory.
   *
   * @return whether at least one XML is broken
   */
  @Override
  public boolean localDirectoryIsBroken() {
    final String SDN = Collection.SDN;
    final String SDN_filename_separator = Collection.SDN_filename_separator;
    final String SDN_filename_extension = Collection.SDN_filename_extension;
    FileReader fileReader = null;
    String[] prefixFiles = new String[4];
    prefixFiles[0] = "vocabularies" + SDN_filename_separator + SDN + SDN_filename_separator;
    prefixFiles[1] = SDN + SDN_filename_separator;
    prefixFiles[2] = "mapping" + SDN_filename_separator + SDN + SDN_filename_separator;
    prefixFiles[3] = "vocabularies" + SDN_filename_separator + SDN_filename_extension;
    boolean defaultResult = true; // a missing "vocabularies...xml" is considered as broken
    // A missing vocabularies file makes the result true; it turns false only once a file starting
    // with the "vocabularies" plus extension prefix is seen, and any broken file found first still
    // returns true.
    for (File f : localDirectory.listFiles()) {
      for (String s : prefixFiles) {
        if (f.getName().startsWith(s)) {
          if (f.getName().startsWith(prefixFiles[3])) {
            // "vocabularies...xml" does exist means it is not not found and not broken
            defaultResult = false;
          }
          // parse collection file
          try {
            // The handler is shared by every file and call, so its broken flag must be cleared
            // before each parse or one bad file would taint the next.
            xmlIntegrityHandler.reset();
            fileReader = new FileReader(f);
            InputSource is = new InputSource(fileReader);
            XmlIntegrityHandler.getSAXParser().parse(is, xmlIntegrityHandler);
            if (fileReader != null) {
              fileReader.close();
            }
          } catch (VocabularyException | SAXException | IOException e) {
            try {
              if (fileReader != null) {
                fileReader.close();
              }
            } catch (IOException io) {
            }
          }
          // Parse exceptions are swallowed above, so the handler's broken flag is the only signal.
          if (xmlIntegrityHandler.isBrokenFile()) {
            return true;
          }
        }
      }
    }
    return defaultResult;
  }

  /**
   * Reload local directory.
   *
   * @throws VocabularyException if cannot parse local directory initiate
   * collection versons handlers factories
   */
  @Override
  public void reloadDirectory()
          throws VocabularyException {
    try {
      final String SDN = Collection.SDN;
      final String SDN_filename_separator = Collection.SDN_filename_separator;
      FileReader fileReader = null;
      String key = null;
      CollectionVersionHandler collectionVersionHandler = new CollectionVersionHandler();
      // initiate expressions
      // - collections
      final String listExp = SDN + SDN_filename_separator
              + "\\w\\w\\w" + SDN_filename_separator
              + "\\d+" + SDN_filename_separator
              + SDN_filename_separator + "xml";
      // - mappings
      final String mappingExp = "mapping" + SDN_filename_separator + SDN + SDN_filename_separator
              + "\\D\\d+" + SDN_filename_separator
              + "\\d+" + SDN_filename_separator
              + SDN + SDN_filename_separator
              + "\\w\\w\\w" + SDN_filename_separator
              + "\\d+" + SDN_filename_separator
              + "xml";

      // report
      report(new ObservableReportBean(ObservableReportBean.EVENT.RELOAD_DIRECTORY));

      // parse collections
      for (final File f : localDirectory.listFiles()) {
        // The collection file name must match three word characters and a number between the
        // separators, ending in "xml".
        if (f.getName().matches(listExp)) {
          // parse collection file
          try {
            collectionVersionHandler.reset();
            fileReader = new FileReader(f);
            InputSource is = new InputSource(fileReader);
            CollectionVersionHandler.getSAXParser().parse(is, collectionVersionHandler);
            fileReader.close();
            // A file with no filter loads as a collection; one with a filter loads as a
            // subcollection whose id is the second part of the file name.
            key = Collection.getCollectionKey(
                    collectionVersionHandler.getList());
            // report
            report(new ObservableReportBean(ObservableReportBean.EVENT.COLLECTION_LOCAL,
                    // report collection
                    key,
                    // report collection version and modification
                    collectionVersionHandler.getVersion(),
                    collectionVersionHandler.getDate()));
            // load collection
            if (collectionVersionHandler.getFilter() == null) {
              // load collection (same version)
              loadCollections(true, key);
            } else {
              // load subcollection
              loadSubCollection(
                      // collection id
                      f.getName().split(Collection.SDN_filename_separator_regex)[1],
                      // online loading
                      true,
                      // collection key
                      key, collectionVersionHandler.getFilter());
            }
          } catch (SAXException ex) {
            // report
            report(new ObservableReportBean(ObservableReportBean.EVENT.COLLECTION_LOCAL_FAILED,
                    // report SAX error
                    ex.getMessage()
                    // report file
                    + " " + f.getName()));
            // file is broken then dismiss it
            if (fileReader != null) {
              // A parsed file's reader is closed right after the parse; other errors end the
              // whole reload.
              fileReader.close();
            }
          }
        }
      }
      // parse mappings
      for (final File f : localDirectory.listFiles()) {
        // Mappings are scanned after collections so the collections they refer to are already
        // cached.
        if (f.getName().matches(mappingExp)) {
          // parse mapping file
          try {
            mappingCollectionVersionHandler.reset();
            fileReader = new FileReader(f);
            InputSource is = new InputSource(fileReader);
            MappingCollectionVersionHandler.getSAXParser().parse(is, mappingCollectionVersionHandler);
            fileReader.close();
            // load mapping
            loadMappings(
                    // online loading
                    true,
                    // TO collection
                    getCollection(true, Collection.getKey(mappingCollectionVersionHandler.getToList())),
                    // FROM collection
                    getCollection(true, Collection.getKey(mappingCollectionVersionHandler.getToList())).
                    getMappedDescriptionFromKey(
                            Collection.getKey(
                                    mappingCollectionVersionHandler.getFromList())));
          } catch (SAXException ex) {
            // report
            report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL_FAILED,
                    // report SAX error
                    ex.getMessage()
                    // report file
                    + " " + f.getName()));
            // file is broken then dismiss it
            if (fileReader != null) {
              fileReader.close();
            }
          }
        }
      }

      // report
      report(new ObservableReportBean(ObservableReportBean.EVENT.RELOAD_DIRECTORY_DONE));

    } catch (Exception ex) {
      throw new VocabularyException(ex.getMessage());
    }
  }

  @Override
  public void reload()
          throws VocabularyException {
    // reset
    // conceptCollections cache
    conceptCollections = null;
    // vocabularies cache
    vocabularies = null;
    vocabulariesReloaded = false;
    // reload previous collections
    // - subcollections
    String[] sckeys = new String[subcollections.keySet().size()];
    String[] scids = new String[subcollections.keySet().size()];
    String[] scfilters = new String[subcollections.keySet().size()];
    // - collections
    String[] ckeys = new String[collections.keySet().size()];
    // - mappings
    String[] mkeys = new String[collectionMappings.keySet().size()];
    // report
    String lists = "";
    // - subcollections
    int i = 0;
    for (String s : subcollections.keySet()) {
      scids[i] = s;
      Collection c = (Collection) subcollections.get(s);
      sckeys[i] = c.getKey();
      scfilters[i] = c.getFilter();
      if (lists.length() > 0) {
        lists += ",";
      }
      lists += c.getKey();
      i++;
    }
    // - collections
    i = 0;
    for (String s : collections.keySet()) {
      ckeys[i] = s;
      if (lists.length() > 0) {
        lists += ",";
      }
      lists += s;
      i++;
    }
    // - mappings
    i = 0;
    for (String s : collectionMappings.keySet()) {
      mkeys[i] = s;
      if (lists.length() > 0) {
        lists += ",";
      }
      lists += s;
      i++;
    }
    // - report
    report(new ObservableReportBean(ObservableReportBean.EVENT.RELOAD,
            lists));
    // clean previous
    subcollections.clear();
    collections.clear();
    collectionMappings.clear();
    // reload
    // - collections
    loadCollections(true, ckeys);
    // - subcollections
    for (i = 0; i < scids.length; i++) {
      loadSubCollection(scids[i], true, sckeys[i], scfilters[i]);
    }
    // - mappings
    for (String s : mkeys) {
      // Mapping cache keys are split on the first dot into the target key and the origin key, e.g.
      // "ABC.XYZ".
      loadMappings(true,
              // to collection
              getCollection(true, s.split("\\.")[0]),
              // from collections
              getCollection(true, s.split("\\.")[0]).
              getMappedDescriptionFromKey(s.split("\\.")[1]));
    }
    // report
    report(new ObservableReportBean(ObservableReportBean.EVENT.RELOAD_DONE,
            lists));
  }

  /**
   * Load subcollection.
   *
   * @param id identifier for special purposes, e.g. datacontacts/datalists for
   * data discovery catalogue metadata structure
   * @param onLine whether collection should be online (otherwise offline)
   * @param key specific collection key (because versionned collections could be
   * downloaded for same concepts collection : e.g. to build JSF selects of
   * different versions of a collection for language selects in the same user
   * interface)
   * @param filter specific collection filter key (e.g. to propose a filtered
   * selection of values from a collection in a JSF select in a user interface)
   * @throws VocabularyException in case of online mode and host server is
   * unreachable (would switch to offline mode), in case of offline mode and
   * local collections directory does not content necessary file
   */
  @Override
  @SuppressWarnings("PMD.EmptyIfStmt")
  public void loadSubCollection(final String id, final boolean onLine,
                                final String key, final String filter)
          throws VocabularyException {
    final String k = translateKey(key);
    // report
    final String subCollectionMessage = id + " (" + k + ")";
    if (!onLine) {
      report(new ObservableReportBean(ObservableReportBean.EVENT.SUB_COLLECTION_LOCAL_REQUESTED,
              subCollectionMessage));
    } else {
      report(new ObservableReportBean(ObservableReportBean.EVENT.SUB_COLLECTION_NEEDED,
              subCollectionMessage));
    }
    if (!onLine) {
      // offline
      if (!subcollections.containsKey(id)) {
        // verify local definition file does exists
        File f = Collection.getLocalFile(id);
        if (f == null) {
          VocabularyException ve = new VocabularyException(VocabularyException.COLLECTION_NOT_LOCAL,
                  id + " : vocab2 " + k);
          // report
          report(new ObservableReportBean(ObservableReportBean.EVENT.SUB_COLLECTION_LOCAL_FAILED,
                  ve.getMessage()));
          throw ve;
        }
        // do not specify an existing xml version handler
        subcollections.put(id, new Collection(id, k, filter, null, observer));
      } else {
        // already loaded
        // report
        report(new ObservableReportBean(ObservableReportBean.EVENT.SUB_COLLECTION_LOCAL,
                subCollectionMessage));
        report(new ObservableReportBean(ObservableReportBean.EVENT.SUB_COLLECTION_LOCAL_READ,
                subCollectionMessage));
        report(new ObservableReportBean(ObservableReportBean.EVENT.SUB_COLLECTION_NEEDED_GOTTEN,
                subCollectionMessage));
      }
    } else {
      // online
      try {
        // The server catalogue is written to the local vocabularies file only once per reload
        // cycle; reload() sets vocabularies back to null to force it again.
        if (vocabularies == null) {
          // instantiate and reactivate the new versions parser
          vocabularies = new Vocabularies();

          // verify new versions are up to date in local versions storage
          for (final ConceptCollection cc : getCollections()) {
            // add a new version if not already downloaded
            String ccKey = getUriKey(cc.getUri());
            String ccVersionnedKey = Collection.getVersionedKey(ccKey, cc.getCollectionVersion());
            if (!vocabularies.hasElementKey(ccVersionnedKey)) {
              try {
                // instantiate the new vocabulary
                Vocabulary vocabulary = new Vocabulary();
                // - add key
                vocabulary.getVlist().setValue(ccVersionnedKey);
                // - add version
                vocabulary.getVversion().setValue("" + cc.getCollectionVersion());
                // - add last update
                vocabulary.getVdate().setValue(Collection.getSimpleDateFormat().
                        format(Collection.getModifiedGmt(cc.getModified())));
                // - add title
                vocabulary.getVtitle().setValue(cc.getCollectionTitle());
                // add the filter
                vocabulary.getVfilter().setValue(filter);
                // add the vocabulary
                vocabularies.getVocabularys().add(vocabulary);
              } catch (Exception ex) {
                // report
                report(new ObservableReportBean(ObservableReportBean.EVENT.DOWNLOAD_VERSIONS_FAILED,
                        ex.getMessage()));
                // switch to offline mode
                throw new VocabularyException(ex.getMessage());
              }
            }
          }
          // store updated vocabularies facility
          try {
            try (FileOutputStream fileOutputStream = new FileOutputStream(localVocabularies);
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, CHARSET)) {
              outputStreamWriter.write(vocabularies.getXml().toString());
            }
            // store as reloaded
            vocabulariesReloaded = true;
          } catch (Exception ex) {
            // report
            report(new ObservableReportBean(ObservableReportBean.EVENT.DOWNLOAD_VERSIONS_FAILED,
                    ex.getMessage()));
            // switch to offline mode
            throw new VocabularyException(ex.getMessage());
          }
          // report
          report(new ObservableReportBean(ObservableReportBean.EVENT.DOWNLOAD_VERSIONS));
        }

        // identifiy requested collections
        int count = 0;
        // Exactly one server collection must match the key; zero matches, and equally duplicate
        // matches, are treated as an unexpected key and trigger the offline fallback.
        for (final ConceptCollection cc : getCollections()) {
          // verify if known collection
          String ccKey = getUriKey(cc.getUri());
          if (ccKey.compareTo(k) == 0) {
            if (!subcollections.containsKey(id)) {
              // add collection to the collections list
              subcollections.put(id, new Collection(id, k, filter, cc, observer));
            } else {
              // report
              report(new ObservableReportBean(ObservableReportBean.EVENT.SUB_COLLECTION_LOCAL,
                      subCollectionMessage));
              report(new ObservableReportBean(ObservableReportBean.EVENT.SUB_COLLECTION_LOCAL_UP_TO_DATE,
                      subCollectionMessage));
            }
            count++;
          }
        }
        // verify all requested collections were found
        if (count != 1) {
          String msg = "";
          msg += id + " ";
          // report
          report(new ObservableReportBean(ObservableReportBean.EVENT.SUB_COLLECTION_DOWNLOAD_FAILED,
                  msg));
          throw new VocabularyException(VocabularyException.COLLECTION_KEY_UNEXPECTED,
                  msg);
        }
      } catch (VocabularyException ex) {
        // The offline retry reuses the original key, not the translated one, so it is translated
        // again; notifications stay off during it to avoid a flood of duplicate events.
        String msg = "   " + ex.getMessage();
        // try in offline mode
        try {
          msg += "\n   " + VocabularyException.COLLECTION_SWITCH_OFFLINE;
          // disable notification to avoid execessive amount of messages
          enableNotification(false);
          // try offline
          loadSubCollection(id, false, key, filter);
          enableNotification(true);
        } catch (VocabularyException exLocal) {
          enableNotification(true);
          msg += "\n   " + exLocal.getMessage();
          // no possibility to try offline
          throw new VocabularyException(msg);
        }
        // Even when the offline retry succeeds the caller still gets an exception carrying both
        // messages, so a success here means the subcollection is cached but the call signals the
        // switch to offline mode.
        enableNotification(true);
        // but finally switch offline
        report(new ObservableReportBean(ObservableReportBean.EVENT.SWITCH_OFFLINE,
                msg));
        // but finally switch offline
        throw new VocabularyException(msg);
      }
      // report
      report(new ObservableReportBean(ObservableReportBean.EVENT.SUB_COLLECTION_NEEDED_GOTTEN,
              subCollectionMessage));
    }
  }

  /**
   * Report notification information.
   *
   * @param observableReportBean information reported
   */
  private void report(ObservableReportBean observableReportBean) {
    // Nothing is sent without an observer or while notifications are muted during an offline
    // retry; setChanged is needed or notifyObservers does nothing.
    if (hasObserver && enableNotification) {
      setChanged();
      notifyObservers(observableReportBean);
    }
  }

  /**
   * Load collections.
   *
   * @param onLine whether collection should be online (otherwise offline)
   * @param keys specific collections keys (because multiple downloaded
   * collections with same concepts: e.g. to build selects of different
   * versions of a collection for language selects in the same user interface)
   * @throws VocabularyException in case of online mode and host server is
   * unreachable (would switch to offline mode), in case of offline mode and
   * local collections directory does not content necessary file
   */
  @SuppressWarnings({"PMD.EmptyIfStmt"})
  @Override
  public void loadCollections(final boolean onLine,
                              final String... keys)
          throws VocabularyException {
    // report
    String keyList = "";
    int i = 0;
    for (String k : keys) {
      if (i > 0) {
        keyList += ",";
      }
      keyList += k;
      i++;
    }
    if (!onLine) {
      report(new ObservableReportBean(ObservableReportBean.EVENT.COLLECTION_LOCAL_REQUESTED,
              keyList));
    } else {
      report(new ObservableReportBean(ObservableReportBean.EVENT.COLLECTION_NEEDED,
              keyList));
    }
    if (!onLine) {
      // offline
      for (String key : keys) {
        final String k = translateKey(key);
        if (!collections.containsKey(k)) {
          // verify local definition file does exists
          File f = Collection.getLocalFile(k);
          if (f == null) {
            VocabularyException ve = new VocabularyException(VocabularyException.COLLECTION_NOT_LOCAL,
                    k);
            // report
            report(new ObservableReportBean(ObservableReportBean.EVENT.COLLECTION_LOCAL_FAILED,
                    ve.getMessage()));
            throw ve;
          }
          // do not specify an existing xml version handler
          collections.put(k, new Collection(null, k, null, null, observer));
        } else {
          // already loaded
          // report
          report(new ObservableReportBean(ObservableReportBean.EVENT.COLLECTION_LOCAL,
                  k,
                  collections.get(k).getDescription().getVersion(),
                  collections.get(k).getDescription().getLastUpdate()));
          report(new ObservableReportBean(ObservableReportBean.EVENT.COLLECTION_LOCAL_READ,
                  k,
                  collections.get(k).getDescription().getVersion(),
                  collections.get(k).getDescription().getLastUpdate()));
          report(new ObservableReportBean(ObservableReportBean.EVENT.COLLECTION_NEEDED_GOTTEN,
                  k));
        }
      }
    } else {
      // online
      try {
        if (vocabularies == null) {
          // instantiate and reactivate the new versions parser
          vocabularies = new Vocabularies();
          // verify new versions are up to date in local versions storage
          for (final ConceptCollection cc : getCollections()) {
            // add a new version if not already downloaded
            String ccKey = getUriKey(cc.getUri());
            String ccVersionnedKey = Collection.getVersionedKey(ccKey, cc.getCollectionVersion());
            if (!vocabularies.hasElementKey(ccVersionnedKey)) {
              try {
                // instantiate the new vocabulary
                Vocabulary vocabulary = new Vocabulary();
                // - add key
                vocabulary.getVlist().setValue(ccVersionnedKey);
                // - add version
                vocabulary.getVversion().setValue("" + cc.getCollectionVersion());
                // - add last update
                vocabulary.getVdate().setValue(Collection.getSimpleDateFormat().
                        format(Collection.getModifiedGmt(cc.getModified())));
                // - add title
                vocabulary.getVtitle().setValue(cc.getCollectionTitle());
                // add the vocabulary
                vocabularies.getVocabularys().add(vocabulary);
              } catch (Exception ex) {
                // report
                report(new ObservableReportBean(ObservableReportBean.EVENT.DOWNLOAD_VERSIONS_FAILED,
                        ex.getMessage()));
                // switch to offline mode
                throw new VocabularyException(ex.getMessage());
              }
            }
          }
          // store updated vocabularies facility
          try {
            try (FileOutputStream fileOutputStream = new FileOutputStream(localVocabularies);
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, CHARSET)) {
              outputStreamWriter.write(vocabularies.getXml().toString());
            }
            // store as reloaded
            vocabulariesReloaded = true;
          } catch (Exception ex) {
            // report
            report(new ObservableReportBean(ObservableReportBean.EVENT.DOWNLOAD_VERSIONS_FAILED,
                    ex.getMessage()));
            // switch to offline mode
            throw new VocabularyException(ex.getMessage());
          }
          // report
          report(new ObservableReportBean(ObservableReportBean.EVENT.DOWNLOAD_VERSIONS));
        }
        // identifiy requested collections
        int count = 0;
        for (final ConceptCollection cc : getCollections()) {
          String ccKey = getUriKey(cc.getUri());
          // Once count reaches the number of requested keys the remaining server entries are
          // skipped; duplicate keys in the request count twice, so a repeated key can stop the
          // scan early or trigger the mismatch error.
          if (count < keys.length) {
            for (String key : keys) {
              final String k = translateKey(key);
              // verify if known collection
              if (ccKey.compareTo(k) == 0) {
                if (!collections.containsKey(k)) {
                  // add collection to the collections list
                  collections.put(k, new Collection(null, k, null, cc, observer));
                } else {
                  // report
                  report(new ObservableReportBean(ObservableReportBean.EVENT.COLLECTION_LOCAL,
                          k,
                          collections.get(k).getDescription().getVersion(),
                          collections.get(k).getDescription().getLastUpdate()));
                  report(new ObservableReportBean(ObservableReportBean.EVENT.COLLECTION_LOCAL_UP_TO_DATE,
                          k,
                          collections.get(k).getDescription().getVersion(),
                          collections.get(k).getDescription().getLastUpdate()));
                }
                count++;
              }
            }
          }
        }
        // verify all requested collections were found
        if (count != keys.length) {
          String msg = "";
          for (String key : keys) {
            final String k = translateKey(key);
            if (!collections.containsKey(k)) {
              msg += key + " ";
            }
          }
          VocabularyException ve = new VocabularyException(VocabularyException.COLLECTION_KEY_UNEXPECTED,
                  msg);
          // report
          report(new ObservableReportBean(ObservableReportBean.EVENT.DOWNLOAD_VERSIONS_FAILED,
                  ve.getMessage()));
          throw ve;
        }
      } catch (VocabularyException ex) {
        String msg = "   " + ex.getMessage();
        // try in offline mode
        try {
          // report (overall collections)
          // - collection
          report(new ObservableReportBean(ObservableReportBean.EVENT.COLLECTION_DOWNLOAD_FAILED,
                  msg));
          // - switch offline
          report(new ObservableReportBean(ObservableReportBean.EVENT.SWITCH_OFFLINE,
                  msg));
          // try offline
          msg += "\n   " + VocabularyException.COLLECTION_SWITCH_OFFLINE;
          // The offline retry reloads every requested key; ones already cached just produce local
          // reports.
          loadCollections(false, keys);
        } catch (VocabularyException exLocal) {
          msg += "\n   " + exLocal.getMessage();
          // no possibility to try offline
          throw new VocabularyException(msg);
        }
      }
      // report (overall collections)
      report(new ObservableReportBean(ObservableReportBean.EVENT.COLLECTION_NEEDED_GOTTEN,
              keyList));
    }
  }

  /**
   * Get available versions of collections.
   *
   * @return versions of collections
   * @throws VocabularyException in case of cannot parse local vocabularies
   * facility
   */
  protected Vocabularies getVocabularies()
          throws VocabularyException {
    // When the file was just rewritten in this cycle, the in-memory vocabularies are returned
    // without reparsing; otherwise the local file is parsed into the existing object, which must
    // already be non-null.
    if (!vocabulariesReloaded) {
      try {
        // create instance for DOM
        Document document = getDocumentBuilder().
                parse(localVocabularies);
        // extract vocabularies element
        Node root = (Node) XmlFragment.getXPath().
                evaluate("vocabularies", document,
                        XPathConstants.NODE);
        // verify vocabularies element exists
        if (root == null) {
          throw new VocabularyException(VocabularyException.COLLECTION_FORMAT_UNEXPECTED,
                  "vocabularies");
        }
        vocabularies.set(root);
      } catch (Exception ex) {
        // report
        report(new ObservableReportBean(ObservableReportBean.EVENT.VERSIONS_FAILED,
                ex.getMessage()));
        // switch to offline mode
        throw new VocabularyException(ex.getMessage());
      }
    }
    return vocabularies;
  }

  /**
   * Access to NVS2 collections.
   *
   * @return NVS2 collections
   * @throws VocabularyException in case of error getting connecting to NVS2
   * getCollections
   */
  private static List<ConceptCollection> getCollections()
          throws VocabularyException {
    try {
      // The server catalogue is fetched once and cached statically until reload() clears it,
      // because the call is expensive.
      if (conceptCollections == null) {
        Vocabv2_Service service = new Vocabv2_Service();
        Vocabv2 port = service.getVocabv2SOAP();
        // heavy consuming call, result is cached
        conceptCollections = port.getCollections();
      }
      return conceptCollections;
    } catch (Exception ex) {
      throw new VocabularyException(ex.getMessage());
    }
  }

  /**
   * Has vocabularies facility been reloaded in file.
   *
   * @return if vocabularies facility has been reloaded
   */
  protected boolean vocabulariesReloaded() {
    return vocabulariesReloaded;
  }

  /**
   * Returns the count of collections and mappings loaded up to now.
   *
   * @return up to now loaded collections and mappings
   */
  protected int getLoadedCount() {
    // One extra count stands for the vocabularies file while it has not yet been reloaded, e.g. 3
    // collections plus 2 mappings gives 6 before the reload and 5 after.
    return collections.size() + collectionMappings.size()
            + (vocabulariesReloaded ? 0 : 1);
  }

  /**
   * Load a mapping.
   *
   * @param onLine whether mapping should be online (otherwise offline)
   * @param to destination collection
   * @param froms origin collections
   * @throws VocabularyException in case of online mode and host server is
   * unreachable (would switch to offline mode), in case of offline mode and
   * local mappings directory does not content necessary file
   */
  @Override
  @SuppressWarnings("PMD.EmptyIfStmt")
  public void loadMappings(final boolean onLine, final ICollection to,
                           final ICollectionDescription... froms)
          throws VocabularyException {
    // report
    String mappingMessage = "from ";
    int i = 0;
    for (ICollectionDescription f : froms) {
      if (i > 0) {
        mappingMessage += ",";
      }
      mappingMessage += f.getKey();
      i++;
    }
    mappingMessage += " to " + to.getDescription().getKey();
    if (!onLine) {
      report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL_REQUESTED,
              mappingMessage));
    } else {
      report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_NEEDED,
              mappingMessage));
    }
    // This null check comes after "to" and every element of "froms" have already been dereferenced
    // to build the message, so a null there throws before this line is reached.
    if (to == null || froms == null) {
      VocabularyException ve = new VocabularyException(VocabularyException.MAPPING_CANT_LOAD_NULL);
      if (onLine) {
        report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_DOWNLOAD_FAILED,
                ve.getMessage()));
      } else {
        report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL_FAILED,
                ve.getMessage()));
      }
      throw ve;
    }
    // verify target collection knows all origin collections to map
    String msg = "";
    // Every origin must appear among the target's mapped descriptions by key; the message gathers
    // all missing ones, comma separated, before a single exception is thrown.
    for (ICollectionDescription icdMapped : froms) {
      boolean found = false;
      for (ICollectionDescription icdCollection : to.getMappedDescriptions()) {
        if (icdCollection.getKey().compareTo(icdMapped.getKey()) == 0) {
          found = true;
        }
      }
      if (!found) {
        if (msg.length() > 0) {
          msg += ",";
        }
        msg += icdMapped;
      }
    }
    if (msg.length() > 0) {
      VocabularyException ve = new VocabularyException(VocabularyException.MAPPING_NOT_BOUND,
              to.getDescription().getKey() + " / " + msg);
      if (onLine) {
        report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_DOWNLOAD_FAILED,
                ve.getMessage()));
      } else {
        report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL_FAILED,
                ve.getMessage()));
      }
      throw ve;
    }
    if (!onLine) {
      // offline
      for (ICollectionDescription from : froms) {
        String mappingKey = CollectionMapping.getMappingKey(to, from);
        String shortMappingKey = CollectionMapping.getShortMappingKey(to, from);
        // Mappings are cached under the short key but looked up on disk by the full key, so one
        // short key holds at most one versioned mapping at a time.
        if (!collectionMappings.containsKey(shortMappingKey)) {
          // verify local definition file does exists
          File f = CollectionMapping.getLocalFile(mappingKey);
          if (f == null) {
            VocabularyException ve = new VocabularyException(VocabularyException.MAPPING_NOT_LOCAL,
                    mappingKey);
            // report
            report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL_FAILED,
                    ve.getMessage()));
            throw ve;
          }
          // add current collection to the mappings list with parser
          collectionMappings.put(shortMappingKey, new CollectionMapping(mappingKey, to, from, null, observer));
          // report
          report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL,
                  mappingKey));
        } else {
          // report
          report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL,
                  mappingKey));
          report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL_READ,
                  mappingKey));
          report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_NEEDED_GOTTEN,
                  mappingKey));
        }
      }
    } else {
      CollectionMembers members = null;
      // try to download new mappings members
      for (ICollectionDescription from : froms) {
        String mappingKey = CollectionMapping.getMappingKey(to, from);
        String shortMappingKey = CollectionMapping.getShortMappingKey(to, from);
        if (!collectionMappings.containsKey(shortMappingKey)) {
          // determine whether the mapping should be downloaded
          boolean uptodate = false;
          // get local file if any
          File localFile = CollectionMapping.getLocalFile(mappingKey);
          if (localFile != null) {
            long bodcToTime = to.getDescription().getLastUpdate().getTime();
            int bodcToVersion = to.getDescription().getVersion();
            long bodcFromTime = from.getLastUpdate().getTime();
            int bodcFromVersion = from.getVersion();
            // parse the local mapping file version
            FileReader fileReader = null;
            try {
              mappingCollectionVersionHandler.reset();
              fileReader = new FileReader(localFile);
              InputSource is = new InputSource(fileReader);
              MappingCollectionVersionHandler.getSAXParser().parse(is, mappingCollectionVersionHandler);
              fileReader.close();
            } catch (Exception ex) {
              try {
                if (fileReader != null) {
                  fileReader.close();
                }
              } catch (Exception io) {
                throw new VocabularyException(io.getMessage());
              }
            }
            // The handler is shared, so its state here comes from the parse just above; the reset
            // before parsing keeps values from an earlier file from leaking in.
            if (!mappingCollectionVersionHandler.isBrokenFile()) {
              // get specific mapping key
              String localMappingKey
                      = CollectionMapping.getMappingKey(
                              // origin collection
                              mappingCollectionVersionHandler.getToList(),
                              // origin collection version
                              mappingCollectionVersionHandler.getToVersion(),
                              // mapped collection
                              mappingCollectionVersionHandler.getFromList(),
                              // mapped collection version
                              mappingCollectionVersionHandler.getFromVersion());
              // report
              report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL,
                      localMappingKey));
            }
            // The local mapping counts as current only if it parsed cleanly and both sides are at
            // least as new as the server descriptions in time and version; one older field forces
            // a fresh download.
            if (!mappingCollectionVersionHandler.isBrokenFile()
                    && mappingCollectionVersionHandler.getFromTime() >= bodcFromTime
                    && mappingCollectionVersionHandler.getFromVersion() >= bodcFromVersion
                    && mappingCollectionVersionHandler.getToTime() >= bodcToTime
                    && mappingCollectionVersionHandler.getToVersion() >= bodcToVersion) {
              // local mapping version and modification time are up to date
              uptodate = true;
            } else {
              // local mapping version and modification time are not up to date
              uptodate = false;
            }
          } else {
            // local mapping file is not found
            uptodate = false;
          }

          // A failed download falls back to a recursive offline load with notifications muted;
          // even if that offline load succeeds, the method still reports a switch offline and
          // throws.
          if (!uptodate) {
            try {
              // download members to map from origin terms specified up to target vocabulary
              members
                      = Collection.getConceptCollection(from.getCurrentURI(),
                              Collection.VOCAB2_status_all).getMembers();
              // add successfully downloaded collection
              collectionMappings.put(shortMappingKey, new CollectionMapping(mappingKey, to, from, members, observer));
            } catch (Exception ex) {
              // message
              msg = "   " + ex.getMessage();
              // try in offline mode
              try {
                msg += "\n   " + VocabularyException.MAPPING_SWITCH_OFFLINE;
                // disable notification to avoid execessive amount of messages
                enableNotification(false);
                // try offline
                loadMappings(false, to, froms);
                enableNotification(true);
              } catch (VocabularyException exLocal) {
                // Notifications are turned back on in both branches so a failed offline attempt
                // cannot leave the factory silent.
                enableNotification(true);
                msg += "\n   " + exLocal.getMessage();
              }
              // but finally switch offline
              report(new ObservableReportBean(ObservableReportBean.EVENT.SWITCH_OFFLINE,
                      msg));
              throw new VocabularyException(msg);
            }
          } else {
            // add the mapping even if not downloaded because local file is up to date
            collectionMappings.put(shortMappingKey, new CollectionMapping(mappingKey, to, from, null, observer));
            // report
            report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL_UP_TO_DATE,
                    mappingKey));
          }
        } else {
          // report
          report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL,
                  mappingKey));
          report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_LOCAL_UP_TO_DATE,
                  mappingKey));
        }
      }
      // report (overall)
      report(new ObservableReportBean(ObservableReportBean.EVENT.MAPPING_NEEDED_GOTTEN,
              mappingMessage));
    }
  }

  /**
   * Get a collection mapping (online or offline, up to date).
   *
   * @param onLine whether mapping should be online (otherwise offline)
   * @param to destination collection
   * @param from origin collection
   * @return desired collection mapping
   * @throws VocabularyException in case of online mode and host server is
   * unreachable (would switch to offline mode), in case of offline mode and
   * local mappings directory does not content necessary file
   */
  @Override
  public ICollectionMapping getMapping(final boolean onLine,
                                       final ICollection to,
                                       final ICollectionDescription from)
          throws VocabularyException {
    // The mapping is loaded only when missing; if reading it fails it is dropped from the cache so
    // the next call loads it again instead of returning a broken entry.
    final String shortMappingKey = CollectionMapping.getShortMappingKey(to, from);
    if (!collectionMappings.containsKey(shortMappingKey)) {
      this.loadMappings(onLine, to, from);
    }
    final CollectionMapping cm = (CollectionMapping) collectionMappings.
            get(shortMappingKey);
    try {
      cm.read();
    } catch (VocabularyException ve) {
      collectionMappings.remove(shortMappingKey);
      throw ve;
    }
    return cm;
  }
}
