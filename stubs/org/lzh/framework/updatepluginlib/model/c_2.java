// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), obfuscated name kept: the update
// description that the parser builds from the server's answer.
package org.lzh.framework.updatepluginlib.model;

/**
 * What the server offers: update time, download url, version code and name, remark, whether the
 * update is forced and whether it is to be ignored. The setters keep the obfuscated names the
 * parser in the app calls.
 */
public class c_2 {

    private final String originJson;
    private long updateTime;
    private String updateUrl;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private boolean forced;
    private boolean ignore;

    public c_2(String originJson) {
        this.originJson = originJson;
    }

    /** Sets the update time (ms). */
    public void a(long updateTime) {
        this.updateTime = updateTime;
    }

    /** Sets the download (version) url. */
    public void b(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    /** Sets the offered version code. */
    public void a(int versionCode) {
        this.versionCode = versionCode;
    }

    /** Sets the offered version name. */
    public void c(String versionName) {
        this.versionName = versionName;
    }

    /** Sets the remark shown to the user. */
    public void a(String updateContent) {
        this.updateContent = updateContent;
    }

    /** Sets whether the update is forced. */
    public void b(boolean forced) {
        this.forced = forced;
    }

    /** Sets whether the update is to be ignored. */
    public void a(boolean ignore) {
        this.ignore = ignore;
    }

    public String getOriginJson() {
        return originJson;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForced() {
        return forced;
    }

    public boolean isIgnore() {
        return ignore;
    }
}
