// Stands in for MagicIndicator's (net.lucode.hackware.magicindicator) measurable title type; not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that tells where its content (the text) sits, relative to itself, so an indicator can
 * wrap the text instead of the whole title.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
