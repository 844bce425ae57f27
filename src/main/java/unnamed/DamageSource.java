package unnamed;

public class DamageSource {
	public boolean unblockable;
	public boolean difficultyScaled;
	public boolean fireDamage;
	public boolean projectile;
	public float exhaustion;
	public boolean creativeAllowed;
	public boolean absolute;
	public boolean magicDamage;
	public static DamageSource heavyObject;
	public static DamageSource crushing;
	public static DamageSource burning;
	private DisplayState displayState;
	private ModelHolder modelHolder;
	private boolean explosionDamage;
	public static DamageSource fallingObject;
	public static DamageSource choking;
	private SystemInfo systemInfo;
	private PaddingStyle paddingStyle;
	public static DamageSource creativeBypass;
	private LayoutSettings layoutSettings;
	public static DamageSource contact;
	public static DamageSource scorching;
	public String damageType;
	public static DamageSource magic;
	public static DamageSource fire;
	public static DamageSource generic;
	public static DamageSource impact;
	public static DamageSource absoluteSource;
	public static DamageSource decay;
	public static DamageSource inFire;
	public static DamageSource onFire;
	public static DamageSource lava;
	public static DamageSource inWall;
	public static DamageSource drown;
	public static DamageSource fall;
	public static DamageSource outOfWorld;
	public static DamageSource fallingBlock;
	/** Whether the damage grows with the difficulty. */
	public boolean isReadOnly() {
		return this.difficultyScaled;
	}

	public DamageSource(String damageType) {
		// Every source starts with 0.3 exhaustion; only setUnblockable() and the explicit reset on
		// absoluteSource bring it to zero.
		this.exhaustion = 0.3F;
		this.damageType = damageType;
	}
	
	/**
	 * A null explosion, or one with no exploder, yields a source with no entity behind it. Both
	 * branches are explosion damage and scaled by difficulty.
	 */
	public static DamageSource fromExplosion(Explosion explosion) {
		if (explosion != null && explosion.getExploder() != null) {
			DamageSource source;
			(source = new EntityDamageSource(LangKeys.stringTable[563], explosion.getExploder())).explosionDamage = true;
			source.difficultyScaled = true;
			return source;
		}
		DamageSource source;
		(source = new DamageSource(CommandMessages.stringTable[799])).explosionDamage = true;
		source.difficultyScaled = true;
		return source;
	}

	public static DamageSource entityMagic(Entity entity) {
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

	/** The entity that dealt the hit itself: the same as getEntity, except for a projectile. */
	public Entity getParent() {
		return this.getEntity();
	}

	/** A thrown entity's hit, credited to it and its thrower: fromProjectile. */
	public static DamageSource thrown(Entity projectile, Entity shooter) {
		return fromProjectile(projectile, shooter);
	}

	public static DamageSource fromProjectile(Entity projectile, Entity shooter) {
		ListEntryFactory source;
		(source = new ListEntryFactory(TextTable.strings[957], projectile, shooter)).projectile = true;
		return source;
	}

	public static DamageSource fromAttacker(AbstractPlayer attacker) {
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
		return this.resolve(entity);
	}

	/** The death message, under the name EntityDamageSource gives its own. */
	public ArgumentNode resolve(LivingEntity entity) {
		LivingEntity attacker = entity.getAttacker();
		String key = MessageStrings.strings[785] + damageType;
		String attackerKey = key + LangKeys.stringTable[564];
		// The attacker variant is used only when there is an attacker and its key has a
		// translation. Otherwise it falls back to the one-argument base key.
		if (attacker != null && LanguageLoader.translateOrDefault(attackerKey, null) != null) {
			return new FormattedText2(attackerKey, new Object[]{entity.getDescriptionTag(), attacker.getDescriptionTag()});
		}
		return new FormattedText2(key, new Object[]{entity.getDescriptionTag()});
	}

	/**
	 * This is unblockable as well as magic, so it also has zero exhaustion.
	 */
	public static DamageSource indirectMagic(Entity entity, Entity indirect) {
		DamageSource source;
		(source = new ListEntryFactory(LangKeys.stringTable[562], entity, indirect).setUnblockable()).magicDamage = true;
		return source;
	}

	public static DamageSource fromFireProjectile(FlockingMob fireball, Entity shooter) {
		
		
		// Without a shooter, the fireball stands in as its own indirect entity, and a different
		// message key is used.
		if (shooter == null) {
			DamageSource source;
			(source = new ListEntryFactory(LangKeys.stringTable[560], fireball, fireball)).fireDamage = true;
			source.projectile = true;
			return source;
		}
		DamageSource source;
		(source = new ListEntryFactory(ModeStrings.strings[180], fireball, shooter)).fireDamage = true;
		source.projectile = true;
		return source;
	}

	public static DamageSource indirectProjectile(Entity entity, Entity indirect) {
		ListEntryFactory source;
		(source = new ListEntryFactory(LangKeys.stringTable[561], entity, indirect)).projectile = true;
		return source;
	}

	public static DamageSource fromLivingEntity(LivingEntity entity) {
		return new EntityDamageSource(LangKeys.stringTable[559], entity);
	}

	/**
	 * This returns this so flags can be chained onto the result during setup. It clears exhaustion
	 * as well as marking the source unblockable.
	 */
	public final DamageSource setUnblockable() {
		this.unblockable = true;
		this.exhaustion = 0.0F;
		return this;
	}
	static {
		(fire = new DamageSource(LangKeys.stringTable[565])).fireDamage = true;
		(burning = new DamageSource(LangKeys.stringTable[560]).setUnblockable()).fireDamage = true;
		(scorching = new DamageSource(AttributeStrings.strings[346])).fireDamage = true;
		// Sources built with setUnblockable() below all have zero exhaustion. The others keep the
		// 0.3 default.
		crushing = new DamageSource(LangKeys.stringTable[566]).setUnblockable();
		choking = new DamageSource(LangKeys.stringTable[567]).setUnblockable();
		(absoluteSource = new DamageSource(LangKeys.stringTable[568]).setUnblockable()).absolute = true;
		absoluteSource.exhaustion = 0.0F;
		contact = new DamageSource(AttributeStrings.strings[398]);
		impact = new DamageSource(StringTable5.stringTable[903]).setUnblockable();
		(creativeBypass = new DamageSource(LangKeys.stringTable[569]).setUnblockable()).creativeAllowed = true;
		generic = new DamageSource(ErrorStrings.stringTable[302]).setUnblockable();
		(magic = new DamageSource(LangKeys.stringTable[570]).setUnblockable()).magicDamage = true;
		decay = new DamageSource(LangKeys.stringTable[554]).setUnblockable();
		heavyObject = new DamageSource(ModeStrings.strings[288]);
		fallingObject = new DamageSource(LangKeys.stringTable[571]);
		// The same sources under the names most callers use.
		inFire = fire;
		onFire = burning;
		lava = scorching;
		inWall = crushing;
		drown = choking;
		fall = impact;
		outOfWorld = creativeBypass;
		fallingBlock = fallingObject;
	}
}
