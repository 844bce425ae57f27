/*
 * Adds an enchantment to the item a target player holds. The arguments are the target, an
 * enchantment id and an optional level, which defaults to 1. It checks that the player holds an
 * item, that the id names a registered enchantment, that the enchantment can go on that item, and
 * that it does not clash with any enchantment already on it. Tab completion offers online player
 * names for the first argument only.
 */
package unnamed;

import java.util.List;

public final class EntityCommand extends AbstractArgumentParser {
	@Override
	public final boolean checkPermission(String[] args, int index) {
		// Only argument position 0 yields true; every other index yields false.
		if (index == 0) {
			return true;
		}
		return false;
	}

	@Override
	public final int permissionLevel() {
		return 2;
	}

	@Override
	public final void execute(CommandSender sender, String[] args) {
		// With fewer than two arguments there is no enchantment id, so the command fails with its
		// name as the message.
		if (args.length < 2) {
			throw new CommandException2(ModeStrings.strings[301]);
		}
		ServerPlayer entity = resolveObject(sender, args[0]);
		// The range keeps the id a valid array index; for a 256-slot table, 0 through 255 pass.
		int enchantId = resolveIntInRange(sender, args[1], 0, Enchantment.enchantments.length - 1);
		int level = 1;
		ItemStack2 stack;
		if ((stack = entity.inventory.getHeldItem()) == null) {
			throw new CommandException(ModeStrings.strings[302]);
		}
		Enchantment enchant;
		// A valid index can still hold an empty slot, and that case is reported together with the
		// id.
		if ((enchant = Enchantment.enchantments[enchantId]) == null) {
			throw new FormattedException2(ModeStrings.strings[303], Integer.valueOf(enchantId));
		}
		if (!enchant.canApply(stack)) {
			throw new CommandException(ModeStrings.strings[304]);
		}
		if (args.length >= 3) {
			// The level is capped at the enchantment's maximum; for a maximum of 3, only 1 to 3
			// are accepted.
			level = resolveIntInRange(sender, args[2], 1, enchant.getMaxLevel());
		}
		NbtList enchantList;
		if (stack.hasNbt() && (enchantList = stack.getEnchantmentList()) != null) {
			// Reject the new enchantment if it clashes with one already on the item
			for (int i = 0; i < enchantList.size(); ++i) {
				// Each list entry is a compound holding its id as a short; entries whose id has no
				// registered enchantment are skipped.
				short existingId = enchantList.getCompound(i).getShort(LocalizedStrings.stringTable[959]);
				Enchantment existing;
				if (Enchantment.enchantments[existingId] != null) {
					existing = Enchantment.enchantments[existingId];
					if (!existing.canApplyTogether(enchant)) {
						throw new CommandException(ModeStrings.strings[305],
								new Object[]{enchant.getName(level),
										existing.getName(enchantList.getCompound(i).getShort(LocalizedStrings.stringTable[968]))});
					}
				}
			}
		}
		// This point is reached only when no existing enchantment clashes.
		stack.addEnchantment(enchant, level);
		sendMessage(sender, this, ModeStrings.strings[306], new Object[0]);
	}

	@Override
	public final String getCommandName() {
		return ModeStrings.strings[301];
	}

	@Override
	public final List getTabCompletions(String[] args) {
		if (args.length == 1) {
			ClientCacheWorker worker;
			return completeIterable(args, (worker = ClientCacheWorker.getInstance()).profileCache.getOnlinePlayerNames());
		} else {
			return null;
		}
	}

	@Override
	public final String getUsage() {
		return ModeStrings.strings[300];
	}
}
