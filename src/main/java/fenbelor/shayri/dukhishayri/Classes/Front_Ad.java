/*
 * Holds an ad's title, description and store link; the fields are set once in the constructor and
 * afterwards only read through the getters.
 */
package fenbelor.shayri.dukhishayri.Classes;

public class Front_Ad {
    private String title;
    private String description;
    private String gplay_url;

    public Front_Ad(String title, String description, String gplay_url) {
        this.title = title;
        this.description = description;
        this.gplay_url = gplay_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getGplay_url() {
        return gplay_url;
    }
}
