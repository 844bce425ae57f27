/*
 * Builds and drives an options menu. initWidgets lays out one toggle or slider for each entry in
 * optionValues, plus a set of fixed navigation buttons. onWidgetAdded reacts to a pressed, enabled
 * button according to its buttonId. Option buttons flip a value in the shared GameOptions and
 * refresh their label. Navigation buttons save settings and open a child screen that receives this
 * screen and the same options, while id 200 returns to the parent, and one id steps the camera's
 * render buffer selection.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public final class OptionsMenuScreen2 extends GuiScreenHandler
  implements ArgumentHandler
{
  private String title = CommonStrings.literals[15];
  private GuiScreenHandler parentScreen;
  private net.minecraft.client.main.IIIIlllIIlIllIllIlIlIIlll mc;
  private GameOptions options;
  /**
   * Array order sets the layout position: entry k goes to column k % 2 and row k / 2.
   */
  private static OptionType[] optionValues = {OptionType.FOV, OptionType.DIFFICULTY };

  public OptionsMenuScreen2(GuiScreenHandler parent, GameOptions opt)
  {
    this.parentScreen = parent;
    this.options = opt;
  }

  @Override
  public final void onWidgetAdded(MenuButton button)
  {
    // Disabled buttons, such as the difficulty button locked in initWidgets, are ignored entirely.
    if (button.enabled)
    {
      // Option buttons are created with option.ordinal() as their id, so this branch relies on
      // each listed option's ordinal staying below 100, where the navigation ids start. After
      // toggling, fromId maps the id back to an option to rebuild the label.
      if ((button.buttonId < 100) && ((button instanceof OptionButton)))
      {
        OptionButton optbutton = (OptionButton)button;
        this.options.toggle(optbutton.option);
        button.displayString = this.options.getDisplayString(OptionType.fromId(button.buttonId));
      }

      if (button.buttonId == 8675309) {
        CameraController2 camera = this.game.entityRenderer;
        if ((GLCompat.isFramebufferAvailable()) && (GLCompat.framebufferShaderSupported)) {
          // The previous buffer is disposed before the next one is chosen.
          if (camera.activeSlot != null)
            camera.activeSlot.dispose();

          // Step to the next render buffer, wrapping around after the last one
          camera.settings = ((camera.settings + 1) % (CameraController2.mapRenderBuffers.length + 1));

          // The modulus allows one value past the last buffer index, so with 3 buffers settings
          // cycles 0, 1, 2, 3, 0. Only a value other than defaultIndex loads a buffer.
          if (camera.settings != CameraController2.defaultIndex)
            try {
              CameraController2.logger.info(ElementStrings.strings[354] + CameraController2.mapRenderBuffers[camera.settings]);
              camera.activeSlot = new SpriteAtlas(camera.renderContext.handler, camera.mouseHelper, camera.renderContext.framebuffer, CameraController2.mapRenderBuffers[camera.settings]);
              camera.activeSlot.resize(camera.renderContext.width, camera.renderContext.height);
            } catch (IOException e) {
              CameraController2.logger.warn(ElementStrings.strings[355] + CameraController2.mapRenderBuffers[camera.settings], e);
              camera.settings = CameraController2.defaultIndex;
            } catch (JsonSyntaxException e) {
              CameraController2.logger.warn(ElementStrings.strings[355] + CameraController2.mapRenderBuffers[camera.settings], e);
              camera.settings = CameraController2.defaultIndex;
            }
          else {
            // Clearing activeSlot leaves no buffer active while settings equals defaultIndex.
            camera.activeSlot = null;
            CameraController2.logger.info(ElementStrings.strings[356]);
          }
        }
      }

      if (button.buttonId == 101) {
        // Each navigation branch saves settings before switching and passes this screen, so the
        // child can return here with the same GameOptions.
        this.game.settings.saveOptions();
        this.game.setActiveScreen(new OptionsScreen6(this, this.options));
      }

      if (button.buttonId == 100) {
        this.game.settings.saveOptions();
        this.game.setActiveScreen(new OptionsScreen5(this, this.options));
      }

      if (button.buttonId == 102) {
        this.game.settings.saveOptions();
        this.game.setActiveScreen(new ContainerScreen(this, this.options, this.game.signButton));
      }

      if (button.buttonId == 103) {
        this.game.settings.saveOptions();
        this.game.setActiveScreen(new SettingsScreen2(this, this.options));
      }

      if (button.buttonId == 104) {
        this.game.settings.saveOptions();
        this.game.setActiveScreen(new InfoScreen(this, this.options));
      }

      if (button.buttonId == 200) {
        this.game.settings.saveOptions();
        this.game.setActiveScreen(this.parentScreen);
      }

      if (button.buttonId == 105) {
        this.game.settings.saveOptions();
        this.game.setActiveScreen(new FolderWatchScreen(this));
      }

      if (button.buttonId == 106) {
        this.game.settings.saveOptions();
        this.game.setActiveScreen(new OptionsScreen3(this, this.options));
      }
    }
  }

  @Override
  public final void initWidgets()
  {
    // i counts the option widgets placed so far and drives their grid position.
    int i = 0;
    this.title = UpdateInfo.translate(FallbackStrings.stringTable[787], new Object[0]);
    OptionType[] arrayOfoptionsInfo;
    int j = (arrayOfoptionsInfo = optionValues).length;
    for (int i1 = 0; i1 < j; i1++) {
      OptionType option = arrayOfoptionsInfo[i1];

      // Float options get a slider and the others a cycling button, both placed in the same grid
      // cell. For example, at i = 1 x is width/2 + 5 and y is height/6 + 12, and i = 2 starts the
      // next row 24 pixels lower.
      if (option.isFloat)
        this.widgets.add(new SliderButton2(option.ordinal(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 12 + 24 * (i >> 1), option));
      else {
        OptionButton optionbutton = new OptionButton(option.ordinal(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 12 + 24 * (i >> 1), option, this.options.getDisplayString(option));

        // Difficulty is locked with a composed label when a world is loaded and its chunk provider
        // reports empty.
        if ((option == OptionType.DIFFICULTY) && (this.game.world != null) && (this.game.world.chunkProvider.isEmpty())) {
          optionbutton.enabled = false;
          optionbutton.displayString = (UpdateInfo.translate(FallbackStrings.stringTable[788], new Object[0]) + LocalizedStrings.strings[98] + UpdateInfo.translate(FallbackStrings.stringTable[789], new Object[0]));
        }

        this.widgets.add(optionbutton);
      }

      i++;
    }

    // The fixed buttons form two 150-wide columns at width/2 - 155 and width/2 + 5, with rows 24
    // apart below the option rows. Button 200 sits lower and is centred.
    this.widgets.add(new MenuButton(106, this.width / 2 - 155, this.height / 6 + 72 - 6, 150, 20, UpdateInfo.translate(FallbackStrings.stringTable[790], new Object[0])));
    this.widgets.add(new MenuButton(101, this.width / 2 - 155, this.height / 6 + 96 - 6, 150, 20, UpdateInfo.translate(FallbackStrings.stringTable[791], new Object[0])));
    this.widgets.add(new MenuButton(100, this.width / 2 + 5, this.height / 6 + 96 - 6, 150, 20, UpdateInfo.translate(ApiStrings.strings[922], new Object[0])));
    this.widgets.add(new MenuButton(102, this.width / 2 + 5, this.height / 6 + 72 - 6, 150, 20, UpdateInfo.translate(FallbackStrings.stringTable[792], new Object[0])));
    this.widgets.add(new MenuButton(103, this.width / 2 + 5, this.height / 6 + 120 - 6, 150, 20, UpdateInfo.translate(CommonStrings.literals[857], new Object[0])));
    this.widgets.add(new MenuButton(105, this.width / 2 - 155, this.height / 6 + 120 - 6, 150, 20, UpdateInfo.translate(FallbackStrings.stringTable[793], new Object[0])));
    this.widgets.add(new MenuButton(200, this.width / 2 - 100, this.height / 6 + 168, UpdateInfo.translate(LocalizedStrings.strings[821], new Object[0])));
  }

  @Override
  public final void renderWidgets(int mousex, int mousey, float partial) {
    // The background is drawn first so that the title and the widgets drawn by super paint over
    // it.
    redrawScreen();

    drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
    super.renderWidgets(mousex, mousey, partial);
  }
}
