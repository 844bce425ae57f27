/*
 * Shows a click-rate counter: each ClickEvent adds a timestamp to a left or right deque, and
 * getText drops entries older than one second before building the text from the deque sizes. The
 * mode node chooses one of four layouts, and getText, getLabel, getDefaultText, drawText and the
 * counter widget's condition all branch on it. modeNode is only assigned in onDisable, so
 * onDisable must run before any of those members is used. onEnable builds the colour node for the
 * bar that drawText fills in the third mode.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import org.apache.commons.lang3.StringUtils;

public final class CpsCounterOverlay extends AbstractToast {
    private Deque<Long> rightClicks;
    private Deque<Long> leftClicks = new ArrayDeque<>();
    private StyleNode counterWidget;
    private String prefixText;
    private String suffixText;
    private StyleNode modeNode;

    @Override
    public final String getText() {
        // No text is produced when checkCapacity accepts the left count in the first mode, or the
        // right count in the second mode.
        if (this.checkCapacity(this.titleWidget, this.leftClicks.size(), this.contentWidget.getValue()) && this.modeNode.content.equals(CommonStrings.strings[781])) {
            return null;
        } else if (this.checkCapacity(this.titleWidget, this.rightClicks.size(), this.contentWidget.getValue()) && this.modeNode.content.equals(CommonStrings.strings[782])) {
            return null;
        } else if (super.lastShownTime == 0L && (Boolean) this.hideWhenIdle.content) {
            return null;
        } else {
            // only clicks from the last second are counted
            this.leftClicks.removeIf(l -> {
                // A timestamp is dropped only when it is strictly older than now minus 1000 ms: at
                // now 5000, a click at 3999 is removed and one at 4000 is kept.
                if (l < System.currentTimeMillis() - 1000L) {
                    return true;
                }
                return false;
            });
            this.rightClicks.removeIf(l -> {
                if (l < System.currentTimeMillis() - 1000L) {
                    return true;
                }
                return false;
            });
            // The prefix carries the left count except in the second mode, and the right part
            // carries the right count except in the first mode.
            this.prefixText = !this.modeNode.content.equals(CommonStrings.strings[782]) ? LocalizedStrings.strings[29] + this.leftClicks.size() : LocalizedStrings.strings[29];
            String s = !this.modeNode.content.equals(CommonStrings.strings[781]) ? Integer.toString(this.rightClicks.size()) : LocalizedStrings.strings[29];
            this.suffixText = this.modeNode.content.equals(CommonStrings.strings[783]) ? LocalizedStrings.strings[842] : LocalizedStrings.strings[29];
            if (this.modeNode.content.equals(CommonStrings.strings[784])) {
                // The fourth mode shows only the larger count, e.g. 7 left and 3 right gives 7.
                return Math.max(this.leftClicks.size(), this.rightClicks.size()) + LocalizedStrings.strings[29];
            } else {
                // Any of the first three modes gives prefix, suffix and right part joined in that
                // order.
                return this.prefixText + this.suffixText + s;
            }
        }
    }

    @Override
    public final void onEnable() {
        StyleNode node = new StyleNode(this, CommonStrings.strings[790]);
        Integer integer = -14671840;
        // The colour value may span the whole int range.
        StyleNode configured = node.setValue(integer, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
        BooleanSupplier supplier = () -> {
            return this.modeNode.content.equals(CommonStrings.strings[783]);
        };
        // The bar colour setting is only shown in the third mode, the only mode in which drawText
        // fills the bar.
        configured.condition = supplier;
        this.counterWidget = configured;
    }

    @Override
    public final void onDisable() {
        super.onDisable();
        this.titleWidget.condition = () -> {
            return ((String) this.modeNode.content).endsWith(CommonStrings.strings[793]);
        };
        this.contentWidget.condition = () -> {
            // The content widget needs the title's visibility rule and also a title other than
            // strings[517].
            if (!this.titleWidget.content.equals(LocalizedStrings.strings[517])
                    && ((String) this.modeNode.content).endsWith(CommonStrings.strings[793])) {
                return true;
            }
            return false;
        };
        StyleNode node = new StyleNode(this, CommonStrings.strings[788], CommonStrings.strings[789]);
        String text = CommonStrings.strings[781];
        node = node.setValue(text, true);
        String[] ss = new String[]{CommonStrings.strings[781], CommonStrings.strings[782], CommonStrings.strings[783], CommonStrings.strings[784]};
        // getText, getLabel and drawText compare the mode against these four values in this order.
        node.stringValues = ss;
        this.modeNode = node;
    }

    public CpsCounterOverlay() {
        super(CommonStrings.strings[778], CommonStrings.strings[779]);
        this.rightClicks = new ArrayDeque();
        String pagesText = CommonStrings.strings[780];
        this.pages = pagesText;
        this.setClasses(new String[]{CommonStrings.strings[87]});
        this.addListener(ClickEvent.class, this::recordClick);
        this.addListener(EntityHolder2.class, this::onEvent);
    }

    @Override
    public final String getLabel() {
        // strings[785] is prepended in the second mode, or in the fourth mode when there are more
        // right clicks than left.
        return (!this.modeNode.content.equals(CommonStrings.strings[782]) && (!this.modeNode.content.equals(CommonStrings.strings[784]) || this.leftClicks.size() >= this.rightClicks.size()) ? LocalizedStrings.strings[29] : CommonStrings.strings[785]) + CommonStrings.strings[778];
    }

    @Override
    public final String getDefaultText() {
        return this.modeNode.content.equals(CommonStrings.strings[783]) ? CommonStrings.strings[786] : CommonStrings.strings[787];
    }

    public final void onEvent(EntityHolder2 event) {
    }

    public final void recordClick(ClickEvent event) {
        // index 0 is the left button, 1 the right button
        if (event.index == 0) {
            this.leftClicks.add(System.currentTimeMillis());
        }

        // Any button index other than 0 or 1 is ignored.
        if (event.index == 1) {
            this.rightClicks.add(System.currentTimeMillis());
        }

    }

    @Override
    public final void drawText(String text) {
        super.drawText(text);
        String s = (String)(this.background.getBoolean() ? this.backgroundFormat : this.plainFormat).content;
        String s1 = text;
        String s2 = s;
        // The x position adds the format's width up to strings[791], the prefix width and half the
        // suffix width less 0.4, which puts the bar halfway across the suffix.
        float f = (float)Launcher.getInstance().fontRenderer.getWidth(StringUtils.substringBefore(s2, CommonStrings.strings[791])) + Launcher.getInstance().fontRenderer.getWidth(this.prefixText) + (Launcher.getInstance().fontRenderer.getWidth(this.suffixText) / 2.0F - 0.4F);
        // Vertical start, or -1 when boxHeight's condition is false.
        float f1 = this.boxHeight.condition.getAsBoolean() ? this.boxHeight.getFloat() / 2.0F - 4.5F : -1.0F;
        boolean flag = this.background.getBoolean() && this.backgroundTextShadow.getBoolean() || this.textShadow.condition != null && this.textShadow.condition.getAsBoolean() && this.textShadow.getBoolean();
        if (this.customWidth.condition.getAsBoolean()) {
            // With a custom width the line is centred: the offset is half the box width minus half
            // the width of the format with the label and text substituted.
            f += this.width / 2.0F - Launcher.getInstance().fontRenderer.getWidth(s2.replaceAll(CommonStrings.strings[792], this.getLabel()).replaceAll(CommonStrings.strings[791], s1)) / 2;
        }

        if (this.modeNode.content.equals(CommonStrings.strings[783])) {
            // The bar is a 1-wide, 9-tall fill in the counter colour.
            Draw.fill(f, f1, f + 1.0F, f1 + 9.0F, this.counterWidget.getColor(), flag);
        }

    }
}
