package unnamed;

public final class NameProtect extends Widget2 {

    public StyleNode applyToTab;
    public StyleNode customName;
    public StyleNode fullscreenToggle;
    public StyleNode musicToggle;
    // customName, under the name the name tags read it by.
    public StyleNode cancelButton;

    public NameProtect() {
        super(Strings.strings[686]);
        // This node and the one below are not kept in fields.
        new StyleNode(this, CommonStrings.strings2[408]).setValue(Strings.strings[687], true);
        this.fullscreenToggle = new StyleNode(this, Strings.strings[688]).setValue(Boolean.FALSE, true);
        this.applyToTab = new StyleNode(this, Strings.strings[689]).setValue(Boolean.FALSE, true);
        new StyleNode(this, CommonStrings.strings2[408]).setValue(Strings.strings[690], true);
        this.musicToggle = new StyleNode(this, Strings.strings[691]).setValue(Boolean.FALSE, true);
        // Value comes from the session name, and musicToggle is attached as its
        // child.
        this.customName = new StyleNode(this, Strings.strings[692]).setValue(GameClient.getInstance().session.name, true)
                .setChild(this.musicToggle);
        this.cancelButton = this.customName;

        this.setBounds(new ResourceLocation(Strings.strings[693]), 32, 32);
        this.pages = Strings.strings[694];
        this.setClasses(new String[]{Strings.strings[695]});
        // Built hidden.
        this.setVisible(false);
    }
}
