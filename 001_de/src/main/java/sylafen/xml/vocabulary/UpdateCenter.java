/*
 * Refreshes the application's controlled vocabularies and catalogues on a background thread, then
 * resyncs the editor factories whose lists changed. run() walks a fixed sequence of references and
 * passes each one to vocabulary(). For references the application marks as version 2, vocabulary()
 * reloads them through CollectionFactory; for the others it compares the local version with the
 * current one from a ListUpdater and downloads when the current one is newer. Every vocabulary()
 * call that returns normally advances the frame's progress bar. The frame is also registered as
 * this Observable's observer and receives ObservableReportBean events for the five catalogue
 * updates. Static helpers fill ISO 19139 citation defaults from a collection description and
 * rewrite C16 keywords as their mapped C19 terms.
 */
package sylafen.xml.vocabulary;

import java.awt.Color;
import java.awt.Frame;
import java.text.SimpleDateFormat;
import java.util.Observable;
import java.util.Vector;

import sylafen.Sylafen;
import sylafen.Usage;
import sylafen.automatic.generator.XmlGenerator;
import sylafen.language.LanguageException;
import sylafen.xml.ISOException;
import sylafen.xml.XmlFragment;
import sylafen.xml.editors.AccessConstsOneEditorFactory;
import sylafen.xml.editors.AccessConstsTableEditorFactory;
import sylafen.xml.editors.CitRespPartyTableEditorFactory;
import sylafen.xml.editors.FormatNameEditorFactory;
import sylafen.xml.editors.GeoObjTypCdEditorFactory;
import sylafen.xml.editors.IdentCode4SDNIdent4vertDatumEditorFactory;
import sylafen.xml.editors.IdentCode4SDNIdentEditorFactory;
import sylafen.xml.editors.KeywordC16OneEditorFactory;
import sylafen.xml.editors.KeywordC16TableEditorFactory;
import sylafen.xml.editors.KeywordC174EditorFactory;
import sylafen.xml.editors.KeywordC174OneEditorFactory;
import sylafen.xml.editors.KeywordC19OneEditorFactory;
import sylafen.xml.editors.KeywordC19TableEditorFactory;
import sylafen.xml.editors.KeywordC320EditorFactory;
import sylafen.xml.editors.KeywordC320OneEditorFactory;
import sylafen.xml.editors.KeywordC342OneEditorFactory;
import sylafen.xml.editors.KeywordC342TableEditorFactory;
import sylafen.xml.editors.KeywordC351OneEditorFactory;
import sylafen.xml.editors.KeywordC351TableEditorFactory;
import sylafen.xml.editors.KeywordC361OneEditorFactory;
import sylafen.xml.editors.KeywordC361TableEditorFactory;
import sylafen.xml.editors.KeywordC371OneEditorFactory;
import sylafen.xml.editors.KeywordC371TableEditorFactory;
import sylafen.xml.editors.KeywordC381EditorFactory;
import sylafen.xml.editors.KeywordC381OneEditorFactory;
import sylafen.xml.editors.KeywordCSROneEditorFactory;
import sylafen.xml.editors.KeywordEDMEDOneEditorFactory;
import sylafen.xml.editors.KeywordEDMERPOneEditorFactory;
import sylafen.xml.editors.KeywordEDMERPTableEditorFactory;
import sylafen.xml.editors.KeywordEdpTableEditorFactory;
import sylafen.xml.editors.KeywordGS10OneEditorFactory;
import sylafen.xml.editors.KeywordGS20OneEditorFactory;
import sylafen.xml.editors.KeywordGS80OneEditorFactory;
import sylafen.xml.editors.KeywordGS90OneEditorFactory;
import sylafen.xml.editors.KeywordGSA0OneEditorFactory;
import sylafen.xml.editors.KeywordGSB0OneEditorFactory;
import sylafen.xml.editors.KeywordL054OneEditorFactory;
import sylafen.xml.editors.KeywordL057OneEditorFactory;
import sylafen.xml.editors.KeywordL05OneEditorFactory;
import sylafen.xml.editors.KeywordL05TableEditorFactory;
import sylafen.xml.editors.KeywordL061OneEditorFactory;
import sylafen.xml.editors.KeywordL061TableEditorFactory;
import sylafen.xml.editors.KeywordL121TableEditorFactory;
import sylafen.xml.editors.KeywordL141EditorFactory;
import sylafen.xml.editors.KeywordL141OneEditorFactory;
import sylafen.xml.editors.KeywordL151EditorFactory;
import sylafen.xml.editors.KeywordL151OneEditorFactory;
import sylafen.xml.editors.KeywordL181EditorFactory;
import sylafen.xml.editors.KeywordL181OneEditorFactory;
import sylafen.xml.editors.KeywordL311OneEditorFactory;
import sylafen.xml.editors.KeywordP021OneEditorFactory;
import sylafen.xml.editors.KeywordP021TableEditorFactory;
import sylafen.xml.editors.KeywordP081OneEditorFactory;
import sylafen.xml.editors.KeywordP081TableEditorFactory;
import sylafen.xml.editors.OnFunctCdEditorFactory;
import sylafen.xml.editors.ResTitle4SDNIdentEditorFactory;
import sylafen.xml.editors.RpOrgNameRpCntInfoRoleEditorFactory;
import sylafen.xml.editors.UomName4UomTimeEditorFactory;
import sylafen.xml.editors.UomName4timeEditorFactory;
import sylafen.xml.editors.UomName4unitsEditorFactory;
import sylafen.xml.fragments.KeywordC16;
import sylafen.xml.fragments.ThesaName;
import sylafen.xml19139.fragments.GmdCI_Citation4gmdedition;
import sylafen.xml19139.fragments.GmddateType;

import sdn.vocabulary.implementations.CollectionFactory;
import sdn.vocabulary.interfaces.ICollection;
import sdn.vocabulary.interfaces.ICollectionDescription;
import sdn.vocabulary.interfaces.ICollectionMapping;
import sdn.vocabulary.interfaces.IElement;
import sdn.vocabulary.interfaces.ObservableReportBean;
import sdn.vocabulary.interfaces.VocabularyException;

/**
 * Runs on its own thread through run(); the frame given to the constructor must stay valid for the
 * whole run because progress, error reporting and the final ready() all go through it.
 */
public class UpdateCenter extends Observable implements Runnable {
	/**
	 * Target of addProgress, setMaxProgress, waiting and ready calls, of error reports, and of
	 * every observer notification sent from run().
	 */
	private UpdateCenterFrame updateCenterFrame = null;

	private Color updateForeground = null;

	/**
	 * Each updater is built once in the constructor and reused for every reference passed with it;
	 * keywordVocabularyUpdater serves most of the keyword references.
	 */
	private MdHrLvNameVocabularyUpdater mdHrLvNameVocabularyUpdater = null;

	private FormatNameVocabularyUpdater formatNameVocabularyUpdater = null;

	private GeoObjTypCdVocabularyUpdater geoObjTypCdVocabularyUpdater = null;

	private IdentCodeVocabularyUpdater identCodeVocabularyUpdater = null;

	private KeywordVocabularyUpdater keywordVocabularyUpdater = null;

	private ResTitleVocabularyUpdater resTitleVocabularyUpdater = null;

	private UomName4UomTimeVocabularyUpdater uomName4UomTimeVocabularyUpdater = null;

	private UomName4unitsVocabularyUpdater uomName4unitsVocabularyUpdater = null;

	private AccessConstsVocabularyUpdater accessConstsVocabularyUpdater = null;

	private EdmoUpdater edmoUpdater = null;

	private EdmerpUpdater edmerpUpdater = null;

	private EdmedUpdater edmedUpdater = null;

	private EdpUpdater edpUpdater = null;

	private CsrUpdater csrUpdater = null;

	private SimpleDateFormat sysdateFormat = null;

	/**
	 * Sets the code list, code space and code list value defaults of a date type, and copies the
	 * code list value into the element's text content as well, so attribute and content carry the
	 * same value.
	 */
	public static void initGmdCI_Date(GmddateType gmddateType, String codeListValue) {
		gmddateType.getGmdCI_DateTypeCode().getCodeList()
				.setDefaultValue(XmlGenerator.GMD_CI_DateTypeCode_codeList);
		gmddateType.getGmdCI_DateTypeCode().getCodeListValue()
				.setDefaultValue(codeListValue);
		gmddateType.getGmdCI_DateTypeCode().getCodeSpace()
				.setDefaultValue(XmlGenerator.ISO_codeSpace);
		gmddateType.getGmdCI_DateTypeCode().setDefaultContent(codeListValue);
	}

	/**
	 * Fills a citation's title, alternate title, revision date, edition and identifier defaults
	 * from the description of one collection; any VocabularyException from loading or lookup
	 * reaches the caller.
	 */
	public static void initGmdCI_Citation4gmdedition(
			GmdCI_Citation4gmdedition gcic,
			String collectionKey, 
			SimpleDateFormat dateFormat) throws VocabularyException {
		
		// The collection must be loaded before getCollection below can return it; both calls pass
		// the same false flag.
		CollectionFactory.getInstance().loadCollections(false,new String[]{collectionKey});
		
		ICollectionDescription iCollectionDescription=CollectionFactory.getInstance().getCollection(false,collectionKey).getDescription();
		
		// The title gets the collection label, while the alternate title gets its key.
		gcic.getGmdtitle().getGcoCharacterString().setDefaultContent(iCollectionDescription.getLabel());
		gcic.getGmdalternateTitle().getGcoCharacterString().setDefaultContent(iCollectionDescription.getKey());

		// The last-update date is formatted with the caller's date format, so the text shape
		// depends entirely on that pattern.
		gcic
				.getGmddate4gmdCI_Date().getGmdCI_Date().getGmddate()
				.getGcoDate()
				.setDefaultContent(
						dateFormat.format(iCollectionDescription.getLastUpdate()));
		// Marks the date just set as a revision date in the citation.
		initGmdCI_Date(gcic.getGmddate4gmdCI_Date().getGmdCI_Date()
				.getGmddateType(), XmlGenerator.GMD_CI_DateTypeCode_codeListValue_revision);
		
		// Appending "" turns whatever getVersion returns into its string form.
		gcic.getGmdedition()
		.getGcoCharacterString().setDefaultContent(iCollectionDescription.getVersion()+"");

		// The identifier is the resolver prefix followed by the current key with only the first
		// "::" removed, so a key "A::B::C" becomes "AB::C".
		gcic
		.getGmdidentifier().getGmdMD_Identifier().getGmdcode().getGcoCharacterString().setDefaultContent(XmlGenerator.URN_RESOLVER+iCollectionDescription.getCurrentKey().replaceFirst("::", ""));

	}

	/**
	 * Creates every updater up front so run() needs no further setup; the declared exceptions come
	 * from the updater constructors.
	 */
	public UpdateCenter(UpdateCenterFrame updateCenterFrame)
			throws LanguageException, ISOException {
		this.updateCenterFrame = updateCenterFrame;
		// Registering the frame here lets every notifyObservers call in run() reach it.
		addObserver(updateCenterFrame);

		updateForeground = new Color(0, 0, 0);

		mdHrLvNameVocabularyUpdater = new MdHrLvNameVocabularyUpdater();

		formatNameVocabularyUpdater = new FormatNameVocabularyUpdater();

		geoObjTypCdVocabularyUpdater = new GeoObjTypCdVocabularyUpdater();

		identCodeVocabularyUpdater = new IdentCodeVocabularyUpdater();

		keywordVocabularyUpdater = new KeywordVocabularyUpdater();

		resTitleVocabularyUpdater = new ResTitleVocabularyUpdater();

		uomName4UomTimeVocabularyUpdater = new UomName4UomTimeVocabularyUpdater();

		uomName4unitsVocabularyUpdater = new UomName4unitsVocabularyUpdater();

		accessConstsVocabularyUpdater = new AccessConstsVocabularyUpdater();

		edmoUpdater = new EdmoUpdater();

		edmerpUpdater = new EdmerpUpdater();

		edmedUpdater = new EdmedUpdater();

		edpUpdater = new EdpUpdater();

		csrUpdater = new CsrUpdater();
	}

	/**
	 * Returns true when the caller should resync the editors for reference, and false when nothing
	 * changed or a tolerated failure occurred.
	 */
	private boolean vocabulary(ListUpdater listUpdater, String SDN,
			String reference) throws ISOException, LanguageException {
		// Version-2 references bypass the ListUpdater entirely and go through CollectionFactory
		// with the true flag.
		if (Sylafen.getInstance()
				.isVocabularyV2(reference)) {
			
			try {
				CollectionFactory.getInstance().loadCollections(true,
						new String[]{reference});
			} catch (VocabularyException ve) {
				// A load failure for GS1 or GS2 is tolerated: progress still advances and false is
				// returned, so their editors are not resynced. Any other failure is rethrown as
				// ISOException, which ends the whole first block of run().
				if (reference.startsWith("GS1")
						|| reference.startsWith("GS2")) {
					updateCenterFrame.addProgress();
					return false;
				} else
					throw new ISOException(ve.getMessage());

			}
			
			// Each normal return from this method adds exactly one progress step; run() makes 42
			// calls against a maximum of 45.
			updateCenterFrame.addProgress();
			return true;
		} else {
			boolean result = false;

			// If the local version cannot be read, the lookup is printed and this default Version
			// is compared instead of aborting the update.
			Version localVersion = new Version();
			try {
				localVersion = VocabularyUpdater.getLocalVersion(SDN, reference);
			} catch (Exception e) {
				System.out.println(SDN + " " + reference);
			}

			Version currentVersion = null;

			// L054 and L057 take their current version from L051, while the local version and the
			// download still use their own reference; for example "L057" asks
			// getCurrentVersion("SDN", "L051").
			if (SDN.compareTo("SDN") == 0
					&& (reference.compareTo("L054") == 0 || reference
							.compareTo("L057") == 0)) {
				currentVersion = listUpdater
						.getCurrentVersion(SDN, "L051");
			} else {
				currentVersion = listUpdater
						.getCurrentVersion(SDN, reference);
			}

			// Downloads only when the current version is newer than the local one; both versions
			// are handed to the updater.
			if (currentVersion.newerThan(localVersion)) {
				result = true;
				listUpdater.download(SDN, reference,
						localVersion, currentVersion);
			}
			updateCenterFrame.addProgress();
			return result;

		}
	}

	/**
	 * Compares the alternate title exactly and case-sensitively; only "C16" triggers replacement
	 * of the thesaurus name with the SDN C19 one, and true reports that a change was made.
	 */
	public static boolean C16_to_C19(ThesaName thesaName) throws ISOException {
		if (thesaName.getResAltTitle().getContent().compareTo("C16") == 0) {
			thesaName.setThesaName(ListUpdater.getThesaName(
					"SDN", "C19"));
			return true;
		} else
			return false;
	}

	/**
	 * Rewrites the list in place: each C16 keyword is replaced by all its same-as C19 elements
	 * followed by all its narrower ones. A keyword with no mapping disappears, one with three
	 * mapped elements yields three entries, and duplicates across keywords are kept.
	 */
	public static void C16_to_C19(Vector<XmlFragment> keywordC16s) throws VocabularyException {
		Vector<XmlFragment> keywordC19s = new Vector<XmlFragment>();
		KeywordC16 kC16=null;
		KeywordC16 kC19=null;
		
		// The mapping is looked up from the C19 collection using the description it maps from
		// under key "C16"; both lookups use the false flag.
		ICollection c19=CollectionFactory.getInstance().getCollection(false, "C19");
		ICollectionMapping c19_from_c16=CollectionFactory.getInstance().getMapping(false, c19, c19.getMappedDescriptionFromKey("C16"));
		for (XmlFragment c16Fragment : keywordC16s) {
			// Every element must be a KeywordC16, or this cast throws.
			kC16 = (KeywordC16) c16Fragment;
			// The stored identifier value is converted to the key the mapping expects before
			// lookup.
			for (IElement iC19:c19_from_c16.getSameAsElements(ListUpdater.getSDNIdentKey(kC16.getSDNIdent4keyword().getValue()))) {
				// New entries are built as KeywordC16 fragments carrying the C19 key and label, so
				// callers see the same fragment type as before.
				kC19 = new KeywordC16();
				kC19.getSDNIdent4keyword().setValue(iC19.getCurrentKey());
				kC19.setContent(iC19.getLabel());
				keywordC19s.add(kC19);
			}
			for (IElement iC19:c19_from_c16.getNarrowElements(ListUpdater.getSDNIdentKey(kC16.getSDNIdent4keyword().getValue()))) {
				kC19 = new KeywordC16();
				kC19.getSDNIdent4keyword().setValue(iC19.getCurrentKey());
				kC19.setContent(iC19.getLabel());
				keywordC19s.add(kC19);
			}

		}

		// Clearing and refilling the caller's own Vector keeps existing references to it valid;
		// because this happens only after all lookups succeed, a VocabularyException thrown
		// earlier leaves the original list untouched.
		keywordC16s.clear();
		for (XmlFragment c19Fragment : keywordC19s) {
			keywordC16s.add(c19Fragment);
		}
	}
	
	/**
	 * Loads the C19 collection and its mapping from C16 with the true flag; run() calls it after
	 * C16 and C19 have been refreshed.
	 */
	public void loadMappingC16C19() throws VocabularyException {
		ICollection c19=CollectionFactory.getInstance().getCollection(true, "C19");
		CollectionFactory.getInstance().getMapping(true, c19, c19.getMappedDescriptionFromKey("C16"));
	}

	/**
	 * Runs the update in independent stages: the vocabulary block, then one try for EDMERP, EDMO
	 * and EDP, then one each for CSR and EDMED. A failure inside a stage skips the rest of that
	 * stage but not the later stages.
	 */
	public void run() {
		// Holds the catalogue currently being processed so each catch block can name it in the
		// failure event.
		String catalogue = "";
		updateCenterFrame.setMaxProgress(45);
		updateCenterFrame.waiting();

		try {
			// If reload throws, the outer catch reports it and every stage is skipped, but ready()
			// and the window handling still run.
			CollectionFactory.getInstance().reload();
			try {

				// Each true result resyncs the editor factories that display that vocabulary; a
				// false result leaves them untouched.
				if (vocabulary(keywordVocabularyUpdater, "SDN", "C16")) {
					KeywordC16OneEditorFactory.syncVocabularyInstances();
					KeywordC16TableEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "C17")) {
					KeywordC174EditorFactory.syncVocabularyInstances();
					KeywordC174OneEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "C19")) {
					KeywordC19OneEditorFactory.syncVocabularyInstances();
					KeywordC19TableEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "C32")) {
					KeywordC320EditorFactory.syncVocabularyInstances();
					KeywordC320OneEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "C34")) {
					KeywordC342TableEditorFactory.syncVocabularyInstances();
					KeywordC342OneEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "C35")) {
					KeywordC351OneEditorFactory.syncVocabularyInstances();
					KeywordC351TableEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "C36")) {
					KeywordC361OneEditorFactory.syncVocabularyInstances();
					KeywordC361TableEditorFactory.syncVocabularyInstances();
				}
				
				if (vocabulary(keywordVocabularyUpdater, "SDN", "C37")) {
					KeywordC371OneEditorFactory.syncVocabularyInstances();
					KeywordC371TableEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "C38")) {
					KeywordC381EditorFactory.syncVocabularyInstances();
					KeywordC381OneEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(resTitleVocabularyUpdater, "SDN", "C77")) {
					ResTitle4SDNIdentEditorFactory.syncVocabularyInstances();

				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "GS1")) {
					KeywordGS10OneEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "GS2")) {
					KeywordGS20OneEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "GS8")) {
					KeywordGS80OneEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "GS9")) {
					KeywordGS90OneEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "GSA")) {
					KeywordGSA0OneEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "GSB")) {
					KeywordGSB0OneEditorFactory.syncVocabularyInstances();
				}

				// Without braces, only the single statement that follows is guarded by the
				// condition.
				if (vocabulary(geoObjTypCdVocabularyUpdater, "SDN", "L02"))
					GeoObjTypCdEditorFactory.syncVocabularyInstances();

				if (vocabulary(uomName4UomTimeVocabularyUpdater, "SDN", "L03"))
					UomName4UomTimeEditorFactory.syncVocabularyInstances();

				// A changed L05 also resyncs the L054 and L057 editors.
				if (vocabulary(keywordVocabularyUpdater, "SDN", "L05")) {
					KeywordL05OneEditorFactory.syncVocabularyInstances();
					KeywordL05TableEditorFactory.syncVocabularyInstances();
					KeywordL054OneEditorFactory.syncVocabularyInstances();
					KeywordL057OneEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "L06")) {
					KeywordL061TableEditorFactory.syncVocabularyInstances();
					KeywordL061OneEditorFactory.syncVocabularyInstances();
				}
				if (vocabulary(keywordVocabularyUpdater, "SDN", "L07")) {
					OnFunctCdEditorFactory.syncVocabularyInstances();
				}
				if (vocabulary(accessConstsVocabularyUpdater, "SDN", "L08")) {
					AccessConstsOneEditorFactory.syncVocabularyInstances();
					AccessConstsTableEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(identCodeVocabularyUpdater, "SDN", "L10"))
					IdentCode4SDNIdentEditorFactory.syncVocabularyInstances();

				if (vocabulary(identCodeVocabularyUpdater, "SDN", "L11"))
					IdentCode4SDNIdent4vertDatumEditorFactory
							.syncVocabularyInstances();
				if (vocabulary(keywordVocabularyUpdater, "SDN", "L12")) {
					KeywordL121TableEditorFactory.syncVocabularyInstances();
					KeywordL121TableEditorFactory.syncVocabularyInstances();
				}
				if (vocabulary(keywordVocabularyUpdater, "SDN", "L13")) {
					KeywordL181EditorFactory.syncVocabularyInstances();
					KeywordL181OneEditorFactory.syncVocabularyInstances();
				}
				if (vocabulary(keywordVocabularyUpdater, "SDN", "L14")) {
					KeywordL141EditorFactory.syncVocabularyInstances();
					KeywordL141OneEditorFactory.syncVocabularyInstances();
				}
				if (vocabulary(keywordVocabularyUpdater, "SDN", "L15")) {
					KeywordL151EditorFactory.syncVocabularyInstances();
					KeywordL151OneEditorFactory.syncVocabularyInstances();
				}
				if (vocabulary(keywordVocabularyUpdater, "SDN", "L18")) {
					KeywordL181EditorFactory.syncVocabularyInstances();
					KeywordL181OneEditorFactory.syncVocabularyInstances();
				}

				// updated for its side effects only, no editor to sync
				if (vocabulary(mdHrLvNameVocabularyUpdater, "SDN", "L23")) {}

				if (vocabulary(formatNameVocabularyUpdater, "SDN", "L24")) {
					FormatNameEditorFactory.syncVocabularyInstances();
				}
				// The same updater serves L26 here and P06 below, but each result resyncs a
				// different editor factory.
				if (vocabulary(uomName4unitsVocabularyUpdater, "SDN", "L26")) {
					UomName4timeEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "L31")) {
					KeywordL311OneEditorFactory
							.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "P01")) {}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "P02")) {
					KeywordP021OneEditorFactory.syncVocabularyInstances();
					KeywordP021TableEditorFactory.syncVocabularyInstances();
				}
				if (vocabulary(uomName4unitsVocabularyUpdater, "SDN", "P06")) {
					UomName4unitsEditorFactory.syncVocabularyInstances();
				}

				if (vocabulary(keywordVocabularyUpdater, "SDN", "P08")) {
					KeywordP081OneEditorFactory.syncVocabularyInstances();
					KeywordP081TableEditorFactory.syncVocabularyInstances();
				}
				
				// Placed at the end of the block so the mapping loads after both C16 and C19 have
				// been refreshed; any exception earlier in the block skips it.
				loadMappingC16C19();

			} catch (Exception ex) {
				// Errors from this block are reported to the user and the catalogue stages still
				// run.
				Sylafen.catchError(updateCenterFrame, ex);
			}

			try {
				// Each catalogue announces COLLECTION_NEEDED first; only when vocabulary() reports
				// an update do the DOWNLOAD and NEEDED_GOTTEN events and the editor resync follow.
				catalogue = "EDMERP";
				// setChanged is required before every notifyObservers, because Observable clears
				// its changed flag after each notification and would otherwise skip the observers.
				setChanged();
				// Observers are notified synchronously on this thread, so the frame handles each
				// event before the update continues.
				notifyObservers(new ObservableReportBean(
						ObservableReportBean.EVENT.COLLECTION_NEEDED, catalogue));

				if (vocabulary(edmerpUpdater, "SDN", catalogue)) {

					setChanged();
					notifyObservers(new ObservableReportBean(
							ObservableReportBean.EVENT.COLLECTION_DOWNLOAD,
							catalogue));

					setChanged();
					notifyObservers(new ObservableReportBean(
							ObservableReportBean.EVENT.COLLECTION_NEEDED_GOTTEN,
							catalogue));

					KeywordEDMERPOneEditorFactory.syncVocabularyInstances();
					KeywordEDMERPTableEditorFactory.syncVocabularyInstances();
				}

				// EDMO updates resync the responsible-party and organisation editors.
				catalogue = "EDMO";
				setChanged();
				notifyObservers(new ObservableReportBean(
						ObservableReportBean.EVENT.COLLECTION_NEEDED, catalogue));
				if (vocabulary(edmoUpdater, "SDN", catalogue)) {

					setChanged();
					notifyObservers(new ObservableReportBean(
							ObservableReportBean.EVENT.COLLECTION_DOWNLOAD,
							catalogue));

					setChanged();
					notifyObservers(new ObservableReportBean(
							ObservableReportBean.EVENT.COLLECTION_NEEDED_GOTTEN,
							catalogue));

					CitRespPartyTableEditorFactory.syncVocabularyInstances();
					RpOrgNameRpCntInfoRoleEditorFactory.syncVocabularyInstances();
				}

				catalogue = "EDP";
				setChanged();
				notifyObservers(new ObservableReportBean(
						ObservableReportBean.EVENT.COLLECTION_NEEDED, catalogue));
				if (vocabulary(edpUpdater, "SDN", catalogue)) {

					setChanged();
					notifyObservers(new ObservableReportBean(
							ObservableReportBean.EVENT.COLLECTION_DOWNLOAD,
							catalogue));

					setChanged();
					notifyObservers(new ObservableReportBean(
							ObservableReportBean.EVENT.COLLECTION_NEEDED_GOTTEN,
							catalogue));

					KeywordEdpTableEditorFactory.syncVocabularyInstances();
				}

			} catch (Exception ex) {
				setChanged();
				notifyObservers(new ObservableReportBean(
						ObservableReportBean.EVENT.COLLECTION_DOWNLOAD_FAILED,
						catalogue));
			}

			// CSR has its own try, so its failure neither depends on the earlier catalogues nor
			// stops EDMED.
			try {
				catalogue = "CSR";
				setChanged();
				notifyObservers(new ObservableReportBean(
						ObservableReportBean.EVENT.COLLECTION_NEEDED, catalogue));
				if (vocabulary(csrUpdater, "SDN", catalogue)) {

					setChanged();
					notifyObservers(new ObservableReportBean(
							ObservableReportBean.EVENT.COLLECTION_DOWNLOAD,
							catalogue));

					setChanged();
					notifyObservers(new ObservableReportBean(
							ObservableReportBean.EVENT.COLLECTION_NEEDED_GOTTEN,
							catalogue));

					KeywordCSROneEditorFactory.syncVocabularyInstances();
				}

			} catch (Exception ex) {
				setChanged();
				notifyObservers(new ObservableReportBean(
						ObservableReportBean.EVENT.COLLECTION_DOWNLOAD_FAILED,
						catalogue));
			}

			// EDMED is processed last and, like CSR, reports its own failure without affecting
			// earlier results.
			try {
				catalogue = "EDMED";
				setChanged();
				notifyObservers(new ObservableReportBean(
						ObservableReportBean.EVENT.COLLECTION_NEEDED, catalogue));

				if (vocabulary(edmedUpdater, "SDN", catalogue)) {

					setChanged();
					notifyObservers(new ObservableReportBean(
							ObservableReportBean.EVENT.COLLECTION_DOWNLOAD,
							catalogue));

					setChanged();
					notifyObservers(new ObservableReportBean(
							ObservableReportBean.EVENT.COLLECTION_NEEDED_GOTTEN,
							catalogue));

					KeywordEDMEDOneEditorFactory.syncVocabularyInstances();
				}

			} catch (Exception ex) {
				setChanged();
				notifyObservers(new ObservableReportBean(
						ObservableReportBean.EVENT.COLLECTION_DOWNLOAD_FAILED,
						catalogue));
			}

		} catch (Exception ex) {
			Sylafen.catchError(updateCenterFrame, ex);
		}

		// Reached after every stage whether or not any of them failed.
		updateCenterFrame.ready();

		// In interactive mode, the main window and this frame are shown and brought forward; in
		// batch mode with the vocabulary option, the application exits once the update is done; in
		// other batch runs, nothing further happens.
		if (!Usage.batch()) {
			Sylafen.getInstance().setVisible(true);
			updateCenterFrame.setState(Frame.NORMAL);
			updateCenterFrame.toFront();
			updateCenterFrame.repaint();

		} else if (Usage.vocabulary()) {
			Sylafen.getInstance().exitSylafen(null);
		}
	}

}
