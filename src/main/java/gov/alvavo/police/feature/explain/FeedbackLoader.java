/*
 * Lets a hosting activity open feedback help when the page asks.
 */
package gov.alvavo.police.feature.explain;

interface FeedbackLoader {
    void load();
}
