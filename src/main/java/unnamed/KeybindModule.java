/*
 * Counts key events while the player sprints with the forward binding active, and shows the count
 * as toast text. onKeyEvent handles each EntityHolder2 event: it polls the forward and back
 * bindings, appends timestamps to two static lists and refreshes lastShownTime, and getText and
 * getLabel read those lists according to the mode setting built in onDisable. After 2000 ms with
 * no recorded event, both lists are cleared and lastShownTime returns to 0, which hides the text
 * when hideWhenIdle is set. The lists are static, so every instance shares one count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class KeybindModule extends AbstractToast {
   /**
    * Times of forward presses that followed a forward release during counting.
    */
   private static List<Long> releaseTimes = new ArrayList<>();
   private static List<Long> pressTimes = new ArrayList<>();
   private int keyCode;
   private StyleNode keybindSetting;
   private int pressCount;
   /**
    * Set when forward goes up after pressed2; the next forward press is logged only while it is
    * set.
    */
   private boolean releasePending;
   private boolean pressed2;
   public static int unboundKeyCode = -1;
   public static List<Long> recentClicks = new ArrayList<>();
   public static int pendingClicks;
   public static long lastUpdateTime;

   @Override
   public final void onDisable() {
      // Three modes: stringTable[950] counts releaseTimes, literals[784] counts the larger list,
      // and the other counts pressTimes.
      StyleNode mode = new StyleNode(this, LiteralStrings.literals[788]).setValue(StringConstants2.stringTable[950], true);
      mode.stringValues = new String[]{StringConstants2.stringTable[950], StringConstants2.stringTable[952], LiteralStrings.literals[784]};
      this.keybindSetting = mode;
      this.hideWhenIdle = new StyleNode(this, StringPool.strings[571]).setValue(Boolean.FALSE, true);
   }

   @Override
   public final String getLabel() {
      int kc = this.keyCode;
      if (this.keybindSetting.content.equals(LiteralStrings.literals[784])) {
         // Shows the back key while pressTimes is longer, e.g. 3 against 2, and the forward key on
         // a tie.
         if (pressTimes.size() > releaseTimes.size()) {
            kc = this.game.settings.backBinding.id;
         } else {
            kc = this.game.settings.forwardBinding.id;
         }
      }

      // pressCount is set by getText, so the suffix reflects the last shown count.
      return StringTable2.strings[29]
         + GameOptions.keyName(kc)
         + StringConstants2.stringTable[951]
         + (this.pressCount == 1 ? StringTable2.strings[29] : StringTable2.strings[900]);
   }

   @Override
   public final String getText() {
      if (this.lastShownTime == 0L && (Boolean) this.hideWhenIdle.content) {
         return null;
      } else {
         this.pressCount = this.keybindSetting.content.equals(StringConstants2.stringTable[950]) ? releaseTimes.size() : pressTimes.size();
         if (this.keybindSetting.content.equals(LiteralStrings.literals[784])) {
            this.pressCount = Math.max(releaseTimes.size(), pressTimes.size());
            return this.pressCount + StringTable2.strings[29];
         } else {
            return this.pressCount + StringTable2.strings[29];
         }
      }
   }

   @Override
   public final void reset() {
      releaseTimes.clear();
      pressTimes.clear();
   }

   public final void onKeyEvent(EntityHolder2 e) {
      int k1 = this.game.settings.forwardBinding.id;
      int k2 = this.game.settings.backBinding.id;
      this.keyCode = this.keybindSetting.content.equals(StringConstants2.stringTable[950]) ? k1 : k2;
      // -99 and -100 stand for the left and right mouse buttons
      int k1_mouse = k1 == -99 || k1 == -100 ? (k1 == -99 ? 0 : 1) : -1;
      int k2_mouse = k2 == -99 || k2 == -100 ? (k2 == -99 ? 0 : 1) : -1;
      // Keys read as down only with no screen open or one of the two listed screen types open.
      boolean k1_down = this.game.currentScreen == null || this.game.currentScreen instanceof BaseScreen || this.game.currentScreen instanceof EditorScreen
         ? (k1_mouse != -1 ? Mouse.isButtonDown(k1_mouse) : Keyboard.isKeyDown(k1))
         : false;
      boolean k2_down = this.game.currentScreen == null || this.game.currentScreen instanceof BaseScreen || this.game.currentScreen instanceof EditorScreen
         ? (k2_mouse != -1 ? Mouse.isButtonDown(k2_mouse) : Keyboard.isKeyDown(k2))
         : false;
      // Counting needs a pending entry in recentClicks. Every recorded event clears it, so one
      // click is counted at most once.
      // Flag 3 is the player's sprinting.
      if (this.game.settings.forwardBinding.value && this.game.player != null && this.game.player.getFlag(3) && recentClicks.size() > 0) {
         // A held back key logs a press and returns early, skipping the idle check below.
         if (k2_down) {
            pressTimes.add(System.currentTimeMillis());
            this.lastShownTime = System.currentTimeMillis();
            recentClicks.clear();
            return;
         } else if (!k1_down || this.pressed2) {
            if (this.pressed2 && !k1_down) {
               this.pressed2 = false;
               this.releasePending = true;
            }
         } else {
            // A newly down forward key is logged only after a release, so the first press of a run
            // adds nothing.
            this.pressed2 = true;
            if (this.releasePending) {
               releaseTimes.add(System.currentTimeMillis());
            }

            this.releasePending = false;
            this.lastShownTime = System.currentTimeMillis();
            recentClicks.clear();
         }
      }

      long current = System.currentTimeMillis();
      // With lastShownTime at 0 this always holds, so the lists are cleared on each idle event.
      if (current - this.lastShownTime > 2000L) {
         this.lastShownTime = 0L;
         this.reset();
      }
   }

   @Override
   public final String getDefaultText() {
      return LiteralStrings.literals[755];
   }

   public KeybindModule() {
      super(StringConstants2.stringTable[946], StringConstants2.stringTable[947]);
      this.pages = StringConstants2.stringTable[948];
      this.setClasses(new String[]{StringConstants2.stringTable[949]});
      this.addListener(EntityHolder2.class, this::onKeyEvent);
   }
}
