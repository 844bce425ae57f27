/*
 * A text element that shows the server value while a world is loaded. With no world it falls back
 * to a fixed string, or to a resource chosen by a boolean setting.
 */
package unnamed;

public final class LoginStatusTask extends TextRenderer {
   private StyleNode authResult;

   @Override
   public final void onDisable() {
      super.onDisable();
      // Registers a boolean setting that defaults to false in the general category and keeps it.
      // getText and getFont read this setting, so onDisable must run before they are called with
      // no world loaded.
      StyleNode node = new StyleNode(this, ConstantStrings.strings[344], ConstantStrings.strings[345]);
      StyleNode configured = node.setValue(Boolean.FALSE, true);
      configured.parentValue = SettingCategory.GENERAL;
      this.authResult = configured;
   }

   @Override
   public final String getDefaultText() {
      return !this.game.isLocalServerRunning() ? this.game.serverData.value : ConstantStrings.strings[338];
   }

   @Override
   public final ResourceLocation getFont() {
      // With a world loaded, the location wraps getText. Without a world, a true setting wraps
      // getDefaultText, and a false one gives a fixed location.
      return !this.game.closing && this.game.theWorld != null ? new ResourceLocation(ConstantStrings.strings[340] + this.getText() + ConstantStrings.strings[341]) : ((Boolean)this.authResult.content ? new ResourceLocation(ConstantStrings.strings[343] + this.getDefaultText() + StringTable2.strings[333]) : new ResourceLocation(ConstantStrings.strings[342]));
   }

   @Override
   public final String getLabel() {
      return ConstantStrings.strings[339];
   }

   @Override
   public final String getText() {
      // With no world loaded, this returns null once the setting has a child.
      return !this.game.closing && this.game.theWorld != null ? this.game.serverData.value : (!this.authResult.hasChild() ? ConstantStrings.strings[337] : null);
   }

   public LoginStatusTask() {
      super(ConstantStrings.strings[334], ConstantStrings.strings[335]);
      this.pages = ConstantStrings.strings[336];
   }
}
