// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip), obfuscated name kept: the
// tab selection listener.
package me.majiajie.pagerbottomtabstrip.a;

/**
 * Hears tab selection. tag is the tab's text.
 */
public interface a_2 {

    /** The tab at index became the selected one. */
    void a(int index, Object tag);

    /** The already selected tab at index was tapped again. */
    void b(int index, Object tag);
}
