package unnamed;

public class Node2 {
	public boolean unblockable;
	public boolean difficultyScaled;
	public boolean fireDamage;
	public boolean projectile;
	public float exhaustion;
	public boolean creativeAllowed;
	public boolean absolute;
	public boolean magicDamage;
	public static Node2 heavyObject;
	public static Node2 crushing;
	public static Node2 burning;
	private DisplayState displayState;
	private ModelHolder modelHolder;
	private boolean explosionDamage;
	public static Node2 fallingObject;
	public static Node2 choking;
	private SystemInfo systemInfo;
	private PaddingStyle paddingStyle;
	public static Node2 creativeBypass;
	private LayoutSettings layoutSettings;
	public static Node2 contact;
	public static Node2 scorching;
	public String damageType;
	public static Node2 magic;
	public static Node2 fire;
	public static Node2 generic;
	public static Node2 impact;
	public static Node2 absoluteSource;
	public static Node2 decay;
	public Node2(String damageType) {
		// Every source starts with 0.3 exhaustion; only setUnblockable() and the explicit reset on
		// absoluteSource bring it to zero.
		this.exhaustion = 0.3F;
		this.damageType = damageType;
	}
	
	/**
	 * A null explosion, or one with no exploder, yields a source with no entity behind it. Both
	 * branches are explosion damage and scaled by difficulty.
	 */
	public static Node2 fromExplosion(Explosion explosion) {
		if (explosion != null && explosion.getExploder() != null) {
			Node2 source;
			(source = new EntityDamageSource(LangKeys.stringTable[563], explosion.getExploder())).explosionDamage = true;
			source.difficultyScaled = true;
			return source;
		}
		Node2 source;
		(source = new Node2(CommandMessages.stringTable[799])).explosionDamage = true;
		source.difficultyScaled = true;
		return source;
	}

	public static Node2 entityMagic(Entity entity) {
		EntityDamageSource source;
		(source = new EntityDamageSource(StringTable5.stringTable[863], entity)).magicDamage = true;
		return source;
	}

	/**
	 * This stays null for the base class, so callers must handle a source without an entity.
	 */
	public Entity getEntity() {
		return this.findParent();
	}

	public static Node2 fromProjectile(Projectile projectile, Entity shooter) {
		ListEntryFactory source;
		(source = new ListEntryFactory(TextTable.strings[957], projectile, shooter)).projectile = true;
		return source;
	}

	public static Node2 fromAttacker(AttackerEntity attacker) {
		return new EntityDamageSource(ErrorStrings.stringTable[460], attacker);
	}

	public boolean isExplosion() {
		return this.explosionDamage;
	}

	// The base source has no entity behind it; subclasses supply one.
	public Entity findParent() {
	    return null;
	}

	/**
	 * The message key is a fixed prefix plus damageType. The attacker variant appends a suffix and
	 * takes two arguments (victim, attacker).
	 */
	public ArgumentNode getMessage(LivingEntity entity) {
		LivingEntity attacker = entity.getAttacker();
		String key = MessageStrings.strings[785] + damageType;
		String attackerKey = key + LangKeys.stringTable[564];
		// The attacker variant is used only when there is an attacker and its key has a
		// translation. Otherwise it falls back to the one-argument base key.
		if (attacker != null && Translations.canTranslate(attackerKey)) {
			return new FormattedText2(attackerKey, new Object[]{entity.getDisplayName(), attacker.getDisplayName()});
		}
		return new FormattedText2(key, new Object[]{entity.getDisplayName()});
	}

	/**
	 * This is unblockable as well as magic, so it also has zero exhaustion.
	 */
	public static Node2 indirectMagic(Entity entity, Entity indirect) {
		Node2 source;
		(source = new ListEntryFactory(LangKeys.stringTable[562], entity, indirect).setUnblockable()).magicDamage = true;
		return source;
	}

	public static Node2 fromFireProjectile(FireProjectile fireball, Entity shooter) {
		
		
		// Without a shooter, the fireball stands in as its own indirect entity, and a different
		// message key is used.
		if (shooter == null) {
			Node2 source;
			(source = new ListEntryFactory(LangKeys.stringTable[560], fireball, fireball)).fireDamage = true;
			source.projectile = true;
			return source;
		}
		Node2 source;
		(source = new ListEntryFactory(ModeStrings.strings[180], fireball, shooter)).fireDamage = true;
		source.projectile = true;
		return source;
	}

	public static Node2 indirectProjectile(Entity entity, Entity indirect) {
		ListEntryFactory source;
		(source = new ListEntryFactory(LangKeys.stringTable[561], entity, indirect)).projectile = true;
		return source;
	}

	public static Node2 fromLivingEntity(LivingEntity entity) {
		return new EntityDamageSource(LangKeys.stringTable[559], entity);
	}

	/**
	 * This returns this so flags can be chained onto the result during setup. It clears exhaustion
	 * as well as marking the source unblockable.
	 */
	public final Node2 setUnblockable() {
		this.unblockable = true;
		this.exhaustion = 0.0F;
		return this;
	}
	static {
		(fire = new Node2(LangKeys.stringTable[565])).fireDamage = true;
		(burning = new Node2(LangKeys.stringTable[560]).setUnblockable()).fireDamage = true;
		(scorching = new Node2(AttributeStrings.strings[346])).fireDamage = true;
		// Sources built with setUnblockable() below all have zero exhaustion. The others keep the
		// 0.3 default.
		crushing = new Node2(LangKeys.stringTable[566]).setUnblockable();
		choking = new Node2(LangKeys.stringTable[567]).setUnblockable();
		(absoluteSource = new Node2(LangKeys.stringTable[568]).setUnblockable()).absolute = true;
		absoluteSource.exhaustion = 0.0F;
		contact = new Node2(AttributeStrings.strings[398]);
		impact = new Node2(StringTable5.stringTable[903]).setUnblockable();
		(creativeBypass = new Node2(LangKeys.stringTable[569]).setUnblockable()).creativeAllowed = true;
		generic = new Node2(ErrorStrings.stringTable[302]).setUnblockable();
		(magic = new Node2(LangKeys.stringTable[570]).setUnblockable()).magicDamage = true;
		decay = new Node2(LangKeys.stringTable[554]).setUnblockable();
		heavyObject = new Node2(ModeStrings.strings[288]);
		fallingObject = new Node2(LangKeys.stringTable[571]);
	}
}
