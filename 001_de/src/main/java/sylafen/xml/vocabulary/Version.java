package sylafen.xml.vocabulary;

import java.util.Date;

/**
 * Version of a list: its title and, when the list gives one, its date.
 */
public class Version {

    private String title = null;
    private Date date = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @return true when this version is newer than version; a version with no date, such as the
     *         one of a code list, is always newer
     */
    public boolean newerThan(Version version) {
        // Without both dates the answer is true, so an undated version is always downloaded again;
        // equal dates give false.
        return date == null || version.getDate() == null || date.after(version.getDate());
    }
}
