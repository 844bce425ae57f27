/*
 * Menu entry that counts matching stacks in the player's inventory and shows the count as text.
 * The value label selects the mode: one value counts potions with two specific damage values, and
 * any other value counts stew items. The name label's boolean hides the text when the count is
 * zero. Both labels are built only in onDisable, so it must run before countItems, getLabel or
 * getText, which read them.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Stream;

public final class CountLabel extends MenuScreen {
    private StyleNode nameLabel;
    private StyleNode valueLabel;

    /**
     * Only non-null slots count. When the value label holds strings[478], only PotionItem
     * stacks with damage 16421 or 16453 count; otherwise every SoupActor (stew) counts.
     */
    private int countItems(){
        AbstractPlayer player = GameClient.getInstance().renderer;
        StyleNode display = this.valueLabel;
        if(display.content.equals(AttributeStrings.strings[478])){
            Stream<ItemStack2> matchingItems = Arrays.stream(player.inventory.slots).filter(Objects::nonNull).filter(e -> e.item instanceof PotionItem);
            // Uses the non-short-circuit | on two booleans, which gives the same result as ||.
            matchingItems = matchingItems.filter(e -> e.damage == 16421 | e.damage == 16453);
            return((int)matchingItems.count());
        }
        Stream<ItemStack2> matchingItems = Arrays.stream(player.inventory.slots).filter(Objects::nonNull).filter(e -> e.item instanceof SoupActor);
        return((int)matchingItems.count());
    }

    @Override
    public final void onDisable(){
        super.onDisable();
        StyleNode label = new StyleNode(this, AttributeStrings.strings[475], AttributeStrings.strings[476]).setValue(Boolean.FALSE, true);
        label.parentValue = SettingCategory.GENERAL;
        this.nameLabel = label;
        this.valueLabel = new StyleNode(this, LiteralStrings.literals[788], AttributeStrings.strings[477]).setValue(AttributeStrings.strings[478], true);
        // Offers the two selectable modes, the first being the potion mode set as the value above.
        this.valueLabel.stringValues = new String[]{AttributeStrings.strings[478], AttributeStrings.strings[479]};
    }

    public CountLabel(){
        super(AttributeStrings.strings[470], AttributeStrings.strings[471]);
        this.pages = AttributeStrings.strings[472];
        this.setClasses(new String[]{AttributeStrings.strings[473]});
    }

    @Override
    public final String getLabel(){
        String tag = LocalizedStrings.strings[29];
        // With exactly one matching item, matches of one pattern in the title are replaced before
        // the title is prefixed.
        if(this.countItems() == 1){
            String title = this.valueLabel.content.toString();
            return(tag + title.replaceAll(LocalizedStrings.strings[900], LocalizedStrings.strings[29]));
        }
        return(tag + this.valueLabel.content.toString());
    }

    @Override
    public final String getDefaultText(){
        return(AttributeStrings.strings[474]);
    }

    @Override
    public final String getText(){
        // If the capacity check succeeds, no text is shown at all.
        if(this.checkCapacity(this.titleWidget, this.countItems(), this.contentWidget.content)){
            return(null);
        }
        // countItems rescans the inventory on each call, up to three times in this method.
        if(this.countItems() == 0){
            if(this.nameLabel.getBoolean()){
                return(null);
            }
        }
        // For example, a count of 3 yields the prefix followed by "3".
        return(LocalizedStrings.strings[29] + this.countItems());
    }
}
