/*
 * Checks the text that ObservableReportBean.toString gives for report events. Collection events
 * add the version and a UTC timestamp only when a date is given. Failure events are framed between
 * the TOP_ERROR and BOTTOM_ERROR banner lines, and every line ends in a newline.
 */
package sdn.vocabulary.interfaces;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import org.junit.jupiter.api.Test;

import sdn.vocabulary.interfaces.ObservableReportBean.EVENT;

class ObservableReportBeanTest {

	@Test
	void collectionReportsPrintTheVersionOnlyWithADate() {
		// new Date(0) prints as 1970-01-01T00:00:00Z and new Date(1000) one second later; the
		// local event is indented three spaces and the download event six.
		assertEquals("   P01 local version is 12 (1970-01-01T00:00:00Z)\n",
				new ObservableReportBean(EVENT.COLLECTION_LOCAL, "P01", 12, new Date(0)).toString());
		assertEquals("   P01 local version\n", new ObservableReportBean(EVENT.COLLECTION_LOCAL, "P01").toString());
		assertEquals("      P01 download version 3 (1970-01-01T00:00:01Z)\n",
				new ObservableReportBean(EVENT.COLLECTION_DOWNLOAD, "P01", "3", new Date(1000)).toString());
		assertEquals("      P01 download\n", new ObservableReportBean(EVENT.COLLECTION_DOWNLOAD, "P01").toString());
	}

	@Test
	void failuresAreFramedByTheErrorBanner() {
		assertEquals("******************* E R R O R *******************\n"
				+ "*** P01 download mapping failed\n"
				+ "*************************************************\n",
				new ObservableReportBean(EVENT.MAPPING_DOWNLOAD_FAILED, "P01").toString());
		assertEquals(ObservableReportBean.TOP_ERROR + "*** switch to offline mode\n" + ObservableReportBean.BOTTOM_ERROR,
				new ObservableReportBean(EVENT.SWITCH_OFFLINE).toString());
	}
}
