package unnamed;

/**
 * Named as the type of fields nothing reads (IndexedPoint.target, LightningBoltRenderer.target,
 * MenuButton4.lifeTicks, RoomPiece4.facing). EnumButton calls it to word the shader option
 * switches (ConfigFlags.FLAG_1 to FLAG_11).
 */
public final class Direction2 {
	/** A switch as the options word it: the translated "on" or "off". */
	public static String translate(org.apache.commons.lang3.mutable.MutableBoolean flag) {
		return UpdateInfo.translate(flag.booleanValue() ? FallbackStrings.stringTable[429] : CommonStrings.literals[17]);
	}

	/** A switch that stands for a state; worded as translate words it. */
	public static String describeState(org.apache.commons.lang3.mutable.MutableBoolean flag) {
		return translate(flag);
	}
}
