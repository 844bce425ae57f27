/*
 * A widget that starts hidden and disabled and lays itself out on each ValueHolder event. It
 * copies a placement from animation.pageState, sets a size, and then has the AppContext's
 * screenManager render the client. registerListeners also posts a 4000 ms notification when
 * defaultMode is OVERLAY.
 */
package unnamed;

public final class ToggleWidget2 extends Widget2 {
public AppContext animation;
public static LayerHolder defaultMode;

static {
	// With BASE as the start value, registerListeners posts its notification only once something
	// sets defaultMode to OVERLAY.
	ToggleWidget2.defaultMode = LayerHolder.BASE;
}

public final void render(final ValueHolder e) {
    final float scale = 1.0f / Launcher.getScaleFactor();
    final GameOptions pageState = this.animation.pageState;
    final ToggleWidget2 self = this;
    // Modes 0 to 3 map to left, right, top and bottom; applyAlignment runs only when the alignment
    // changes, and any other mode leaves it as it is.
    switch(pageState.mode) {
	case 0: {
	    if (self.alignment != Node3.LEFT) {
	    	self.applyAlignment(Node3.LEFT);
	    }
	    break;
	}
	case 1: {
	    if (self.alignment != Node3.RIGHT) {
	    	self.applyAlignment(Node3.RIGHT);
	    }
	    break;
	}
	case 2: {
	    if (self.alignment != Node3.TOP) {
	    	self.applyAlignment(Node3.TOP);
	    }
	    break;
	}
	case 3: {
	    if (self.alignment != Node3.BOTTOM) {
	    	self.applyAlignment(Node3.BOTTOM);
	    }
	    break;
	}
    }
    // Size index -1, 0 or 1 gives a square of 100, 135 or 175, divided by the launcher scale
    // factor. For a factor of 2, index 0 gives 67 and an offset of -2, 2, since the casts
    // truncate. Other indexes leave the size as it was.
    switch(this.animation.pageState.sizeIndex) {
	case -1: {
	    this.setOffset((int)(-5.0f * scale), (int)(5.0f * scale));
	    this.setSize((int)(100.0f * scale), (int)(100.0f * scale));
	    break;
	}
	case 0: {
	    this.setOffset((int)(-5.0f * scale), (int)(5.0f * scale));
	    this.setSize((int)(135.0f * scale), (int)(135.0f * scale));
	    break;
	}
	case 1: {
	    this.setOffset((int)(-5.0f * scale), (int)(5.0f * scale));
	    this.setSize((int)(175.0f * scale), (int)(175.0f * scale));
	    break;
	}
    }
    this.animation.screenManager.render(GameClient.getInstance());
}

public ToggleWidget2() {
	super(LiteralStrings.literals[306]);
	this.setVisible(false);
	this.enabled = false;
	this.setAlignment(Node3.RIGHT);
	this.animation = new AppContext(true);
	this.setBounds(new ResourceLocation(LiteralStrings.literals[307]), 42, 42);
	this.pages = LiteralStrings.literals[308];
	this.setClasses(new String[]{LiteralStrings.literals[309]});
	this.addListener(ValueHolder.class, this::render);
}

@Override
public final void registerListeners() {
	super.registerListeners();
	if (ToggleWidget2.defaultMode == LayerHolder.OVERLAY) {
		final Launcher instance = Launcher.getInstance();
		final NotificationOverlay2 overlay = instance.modules.notificationOverlay;
		overlay.addNotification(StringTable2.stringTable[844], LiteralStrings.literals[310], 4000L);
	}
}
}
