/*
 * Runs a scoreboard-editing command against the registry held by world 0 of ClientCacheWorker.
 * execute branches on args[0] into three groups and on args[1] into an action, checks argument
 * counts and name lengths, and then either changes the registry directly or hands off to a private
 * helper. Every helper calls getScoreboard again instead of holding a reference, so each one sees
 * the registry of the current world. getTabCompletions walks the same tree to suggest literals,
 * criteria keys, registered names or player names for the position being typed. Errors are raised
 * as CommandException, CommandException2 or CommandRangeException, and success is reported through
 * sendMessage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ScoreboardCommand extends AbstractArgumentParser {

    private EnterKeyListener enterKeyListener;
    private ModulatedEnvelope modulatedEnvelope;
    private ObjectiveScoreMap objectiveScoreMap;

    /**
     * Removes the node named by args[2]. getTeam throws for an unknown name, so removeNode and the
     * confirmation are reached only when the node exists.
     */
    private void clearTeam(CommandSender sender, String[] args, int index) {
        HandlerRegistry2 scoreboard = getScoreboard();
        DecoratedText target = getTeam(args[2]);
        if (target != null) {
            scoreboard.removeNode(target);
            sendMessage(sender, this, ConstantKeys.stringTable[369], target.baseText);
        }
    }

    /**
     * Collects the key of every registration. When onlyOnline is true it skips registrations whose
     * handler reports isReadOnly. Completion passes false for removal and slot positions and true
     * for the positions that feed modifyScore, whose getScoreEntry call rejects read-only
     * handlers.
     */
    private List getScoreHolders(boolean onlyOnline) {
        Collection<ConfigEntry4> bindings = getScoreboard().allRegistrations();
        ArrayList names = new ArrayList();
        for (ConfigEntry4 objective : bindings) {
            if (onlyOnline) {
                if (objective.handler.isReadOnly()) {
                    continue;
                }
            }
            names.add(objective.key);
        }
        return names;
    }

    /**
     * Reads the registry from world index 0 on every call rather than keeping it, so a world
     * change between commands is picked up.
     */
    private static HandlerRegistry2 getScoreboard() {
        World world;
        return (world = ClientCacheWorker.getInstance().getWorld(0)).scoreboard;
    }

    /**
     * With a name in args[2], lists that team's tags as a highlighted count line followed by one
     * joined line. Without a name, lists every node. execute lets this run only when args has 2 or
     * 3 elements.
     */
    private void executeTeam(CommandSender sender, String[] args, int index) {
        final HandlerRegistry2 scoreboard = getScoreboard();
        if (args.length > 2) {
            DecoratedText team = getTeam(args[2]);
            if (team == null) {
                return;
            }
            Collection<String> elements = team.tags;
            // A team with no tags is an error, not an empty listing.
            if (elements.size() <= 0) {
                throw new CommandException(ConstantKeys.stringTable[370], team.baseText);
            }
            FormattedText2 message;
            (message = new FormattedText2(ConstantKeys.stringTable[371], elements.size(), team.baseText)).getStyle().setColor(ChatFormat.HIGHLIGHT);
            sender.sendMessage(message);
            sender.sendMessage(new NamedNode(joinValues(elements.toArray())));
            return;
        }
        // Each listed node shows its baseText, its value and the size of its tag set.
        Collection<DecoratedText> collection = scoreboard.getAllNodes();
        if (collection.size() <= 0) {
            throw new CommandException(ConstantKeys.stringTable[372]);
        } else {
            FormattedText2 message;
            (message = new FormattedText2(ConstantKeys.stringTable[373], collection.size())).getStyle().setColor(ChatFormat.HIGHLIGHT);
            sender.sendMessage(message);
            for (DecoratedText team : collection) {
                sender.sendMessage(new FormattedText2(ConstantKeys.stringTable[374], team.baseText, team.value, team.tags.size()));
            }
        }

    }

    /**
     * args.length gives the position being completed, because the last element is the partial
     * word. For example, ["x", ""] has length 2 and so gets second-level literals. Each branch
     * mirrors a branch in execute so that suggestions match what execute accepts. The method
     * returns null when a position has no suggestions.
     */
    @Override
    public final List getTabCompletions(final String[] args) {
        if (args.length == 1) {
            return completeIterable(args, ConstantKeys.stringTable[328], LocalizedStrings.stringTable[623], ConstantKeys.stringTable[341]);
        } else if (args[0].equalsIgnoreCase(ConstantKeys.stringTable[328])) {
            if (args.length == 2) {
                return completeIterable(args, CommonStrings.literals[588], CommonStrings.literals[201], CommonStrings.literals[640], ConstantKeys.stringTable[332]);
            } else if (args[1].equalsIgnoreCase(CommonStrings.literals[201])) {
                if (args.length == 4) {
                    // The fourth position offers every key of ChannelKey.registry. These are the
                    // same keys execute looks up for the criteria in args[3].
                    return completeIterable(args, ChannelKey.registry.keySet());
                }
            } else if (args[1].equalsIgnoreCase(CommonStrings.literals[640])) {
                if (args.length == 3) {
                    // Removal accepts read-only registrations as well, because execute calls
                    // getScoreEntry with false, so the completion lists them all.
                    return completeIterable(args, getScoreHolders(false));
                }
            } else if (args[1].equalsIgnoreCase(ConstantKeys.stringTable[332])) {
                if (args.length == 3) {
                    // The third position offers slot literals and the fourth offers registrations.
                    // This matches the 3- or 4-argument slot form in execute.
                    return completeIterable(args, CommonStrings.literals[588], CommonStrings.literals[589], CommonStrings.literals[590]);
                } else if (args.length == 4) {
                    return completeIterable(args, getScoreHolders(false));
                }
            }
        } else if (args[0].equalsIgnoreCase(LocalizedStrings.stringTable[623])) {
            if (args.length == 2) {
                return completeIterable(args, CommonStrings.literals[197], CommonStrings.literals[201], CommonStrings.literals[640], ConstantKeys.stringTable[339], CommonStrings.literals[588]);
            } else if (args[1].equalsIgnoreCase(CommonStrings.literals[197]) || args[1].equalsIgnoreCase(CommonStrings.literals[201]) || args[1].equalsIgnoreCase(CommonStrings.literals[640])) {
                if (args.length == 3) {
                    // For the three score actions, position 3 offers cached player names as
                    // holders. Position 4 offers only writable registrations, because modifyScore
                    // looks the objective up with guardReadOnly set to true.
                    return completeIterable(args, ClientCacheWorker.getInstance().profileCache.getPlayerNames());
                } else if (args.length == 4) {
                    return completeIterable(args, getScoreHolders(true));
                }
            } else if (args[1].equalsIgnoreCase(ConstantKeys.stringTable[339]) || args[1].equalsIgnoreCase(CommonStrings.literals[588])) {
                if (args.length == 3) {
                    // Completes holder names from aliasNames, the same collection the listing
                    // branch of execute prints.
                    return completeIterable(args, getScoreboard().aliasNames());
                }
            }
        } else if (args[0].equalsIgnoreCase(ConstantKeys.stringTable[341])) {
            if (args.length == 2) {
                return completeIterable(args, CommonStrings.literals[201], CommonStrings.literals[640], ConstantKeys.stringTable[347], ConstantKeys.stringTable[349], LocalizedStrings.stringTable[1002], CommonStrings.literals[588], ConstantKeys.stringTable[351]);
            } else if (args[1].equalsIgnoreCase(ConstantKeys.stringTable[347])) {
                if (args.length == 3) {
                    return completeIterable(args, getScoreboard().nodeNames());
                } else if (args.length >= 4) {
                    return completeIterable(args, ClientCacheWorker.getInstance().profileCache.getPlayerNames());
                }
            } else if (args[1].equalsIgnoreCase(ConstantKeys.stringTable[349])) {
                // There is no length check here, so every position from args[2] on gets player
                // names. modifyTeamTags also reads names from index 2.
                return completeIterable(args, ClientCacheWorker.getInstance().profileCache.getPlayerNames());
            } else if (args[1].equalsIgnoreCase(LocalizedStrings.stringTable[1002]) || args[1].equalsIgnoreCase(CommonStrings.literals[588]) || args[1].equalsIgnoreCase(CommonStrings.literals[640])) {
                if (args.length == 3) {
                    return completeIterable(args, getScoreboard().nodeNames());
                }

            } else if (args[1].equalsIgnoreCase(ConstantKeys.stringTable[351])) {
                if (args.length == 3) {
                    return completeIterable(args, getScoreboard().nodeNames());
                } else if (args.length == 4) {
                    // The fourth position offers the three option keys that execute accepts in
                    // args[3]. The fifth position depends on which key was chosen: colour names
                    // come from ChatFormat.getNames(true, false), and either of the other two keys
                    // gets the two literal values.
                    return completeIterable(args, LocalizedStrings.stringTable[969], ConstantKeys.stringTable[365], ConstantKeys.stringTable[366]);
                } else if (args.length == 5) {
                    if (args[3].equalsIgnoreCase(LocalizedStrings.stringTable[969])) {
                        return completeIterable(args, ChatFormat.getNames(true, false));
                    } else if (args[3].equalsIgnoreCase(ConstantKeys.stringTable[365]) || args[3].equalsIgnoreCase(ConstantKeys.stringTable[366])) {
                        return completeIterable(args, LocalizedStrings.stringTable[130], LocalizedStrings.stringTable[131]);
                    }
                }
            }
        }
        return null;
    }

    /**
     * All keyword comparisons ignore case. Empty args, or an args[0] outside the three groups,
     * falls through to the final throw. That throw uses the same string getCommandName returns.
     */
    @Override
    public final void execute(CommandSender sender, final String[] args) {
        if (args.length > 0) {
            if (args[0].equalsIgnoreCase(ConstantKeys.stringTable[328])) {
                // A group keyword with no action fails with that group's own usage message rather
                // than the general one.
                if (args.length == 1) {
                    throw new CommandException2(ConstantKeys.stringTable[329]);
                }

                // Lists registrations. It throws when there are none; otherwise it sends a
                // highlighted count and then one line per registration with its key, displayName
                // and handler name.
                if (args[1].equalsIgnoreCase(CommonStrings.literals[588])) {
                    HandlerRegistry2 scoreboard;
                    Collection<ConfigEntry4> values;
                    if ((values = (scoreboard = getScoreboard()).allRegistrations()).size() <= 0) {
                        throw new CommandException(ConstantKeys.stringTable[382]);
                    }
                    FormattedText2 message;
                    (message = new FormattedText2(ConstantKeys.stringTable[383], values.size())).getStyle().setColor(ChatFormat.HIGHLIGHT);
                    sender.sendMessage(message);
                    for (ConfigEntry4 entryValue : values) {
                        sender.sendMessage(new FormattedText2(ConstantKeys.stringTable[384], entryValue.key, entryValue.displayName, entryValue.handler.getName()));
                    }
                    return;
                } else if (args[1].equalsIgnoreCase(CommonStrings.literals[201])) {
                    if (args.length < 4) {
                        throw new CommandException2(ConstantKeys.stringTable[330]);
                    } else {
                        String objectiveName = args[2];
                        String definition = args[3];
                        HandlerRegistry2 scoreboard = getScoreboard();
                        ChannelKey criteria;
                        // The checks run in a fixed order: criteria lookup, name already
                        // registered, length over 16, empty name. So an empty name paired with an
                        // unknown criteria reports the criteria error. A 17-character name with a
                        // known criteria that is not yet registered fails with
                        // CommandRangeException and the limit 16.
                        if ((criteria = (ChannelKey) ChannelKey.registry.get(definition)) == null) {
                            throw new CommandException2(ConstantKeys.stringTable[356], definition);
                        } else if (scoreboard.getRegistration(objectiveName) != null) {
                            throw new CommandException(ConstantKeys.stringTable[357], objectiveName);
                        } else if (objectiveName.length() > 16) {
                            throw new CommandRangeException(ConstantKeys.stringTable[358], objectiveName, 16);
                        } else if (objectiveName.length() == 0) {
                            throw new CommandException2(ConstantKeys.stringTable[330]);
                        } else {
                            if (args.length > 4) {
                                // Any arguments from index 4 on are turned into a display name by
                                // parseArgsOptional. More than 32 characters is rejected. An empty
                                // result registers the objective without calling setDisplayName.
                                final String displayName = parseArgsOptional(sender, args, 4, false).getName();
                                if (displayName.length() > 32) {
                                    throw new CommandRangeException(ConstantKeys.stringTable[359], displayName, 32);
                                } else if (displayName.length() > 0) {
                                    scoreboard.register(objectiveName, criteria).setDisplayName(displayName);
                                } else {
                                    scoreboard.register(objectiveName, criteria);
                                }
                            } else {
                                scoreboard.register(objectiveName, criteria);
                            }
                            sendMessage(sender, this, ConstantKeys.stringTable[360], objectiveName);
                            return;
                        }
                    }
                } else if (args[1].equalsIgnoreCase(CommonStrings.literals[640])) {
                    if (args.length != 3) {
                        throw new CommandException2(ConstantKeys.stringTable[331]);
                    } else {
                        String objectiveName = args[2];
                        // getScoreEntry with false throws for an unknown name, so
                        // removeRegistration only ever receives an existing entry, and read-only
                        // registrations can be removed too.
                        getScoreboard().removeRegistration(this.getScoreEntry(objectiveName, false));
                        sendMessage(sender, this, ConstantKeys.stringTable[381], objectiveName);
                        return;
                    }
                } else if (args[1].equalsIgnoreCase(ConstantKeys.stringTable[332])) {
                    // Three arguments clear the slot because objective stays null; four arguments
                    // assign args[3]. The objective is looked up before the slot is checked, so
                    // when both are invalid the objective error is the one reported.
                    if (args.length == 3 || args.length == 4) {
                        final String displaySlot = args[2];
                        HandlerRegistry2 scoreboard = getScoreboard();
                        int number = HandlerRegistry2.channelIdOf(displaySlot);
                        ConfigEntry4 objective = null;
                        if (args.length == 4) {
                            objective = getScoreEntry(args[3], false);
                        }
                        // channelIdOf returns a negative number for a slot name it does not know.
                        if (number < 0) {
                            throw new CommandException(ConstantKeys.stringTable[385], displaySlot);
                        } else {
                            // A null objective is passed through as is, and the confirmation
                            // message differs for the cleared case.
                            scoreboard.setSlot(number, objective);
                            if (objective != null) {
                                sendMessage(sender, this, ConstantKeys.stringTable[386], HandlerRegistry2.nameOfSlot(number), objective.key);
                            } else {
                                sendMessage(sender, this, ConstantKeys.stringTable[387], HandlerRegistry2.nameOfSlot(number));
                            }
                            return;
                        }
                    } else {
                        throw new CommandException2(ConstantKeys.stringTable[333]);
                    }
                } else {
                    throw new CommandException2(ConstantKeys.stringTable[329]);
                }

            } else if (args[0].equalsIgnoreCase(LocalizedStrings.stringTable[623])) {
                if (args.length == 1) {
                    throw new CommandException2(ConstantKeys.stringTable[334]);
                } else if (args[1].equalsIgnoreCase(CommonStrings.literals[588])) {
                    if (args.length > 3) {
                        throw new CommandException2(ConstantKeys.stringTable[335]);
                    } else {
                        HandlerRegistry2 scoreboard = getScoreboard();
                        // With two arguments this lists every holder name from aliasNames. With
                        // three, it lists the bindings of the holder that resolveString produces
                        // from args[2].
                        if (args.length <= 2) {
                            Collection values;
                            if ((values = scoreboard.aliasNames()).size() <= 0) {
                                throw new CommandException(ConstantKeys.stringTable[391]);
                            }
                            FormattedText2 message;
                            (message = new FormattedText2(ConstantKeys.stringTable[392], values.size())).getStyle().setColor(ChatFormat.HIGHLIGHT);
                            sender.sendMessage(message);
                            sender.sendMessage(new NamedNode(joinValues(values.toArray())));
                            return;
                        } else {
                            String holderName = resolveString(sender, args[2]);
                            Map bindings;
                            // scoreboard.bindings is keyed by holder name. A holder with no map is
                            // treated as an empty map, so it reaches the same "no entries"
                            // exception as a holder whose map is empty.
                            if ((bindings = (Map) scoreboard.bindings.get(holderName)) == null) {
                                bindings = new HashMap<>();
                            }
                            if (bindings.size() <= 0) {
                                throw new CommandException(ConstantKeys.stringTable[388], holderName);
                            }
                            FormattedText2 message;
                            (message = new FormattedText2(ConstantKeys.stringTable[389], bindings.size(), holderName)).getStyle().setColor(ChatFormat.HIGHLIGHT);
                            sender.sendMessage(message);
                            for (ObservableInt entryValue : (Collection<ObservableInt>) bindings.values()) {
                                // Each line shows the ObservableInt's value together with the
                                // displayName and key of its source registration.
                                sender.sendMessage(new FormattedText2(ConstantKeys.stringTable[390], entryValue.value, entryValue.source.displayName, entryValue.source.key));
                            }
                            return;
                        }
                    }
                } else if (args[1].equalsIgnoreCase(CommonStrings.literals[201])) {
                    // All three score actions need exactly five arguments and delegate to
                    // modifyScore, which reads args[1] again to choose between set, increase and
                    // decrease.
                    if (args.length == 5) {
                        this.modifyScore(sender, args, 2);
                        return;
                    } else {
                        throw new CommandException2(ConstantKeys.stringTable[336]);
                    }
                } else if (args[1].equalsIgnoreCase(CommonStrings.literals[640])) {
                    if (args.length == 5) {
                        this.modifyScore(sender, args, 2);
                        return;
                    } else {
                        throw new CommandException2(ConstantKeys.stringTable[337]);
                    }
                } else if (args[1].equalsIgnoreCase(CommonStrings.literals[197])) {
                    if (args.length == 5) {
                        this.modifyScore(sender, args, 2);
                        return;
                    } else {
                        throw new CommandException2(ConstantKeys.stringTable[338]);
                    }
                } else if (args[1].equalsIgnoreCase(ConstantKeys.stringTable[339])) {
                    if (args.length != 3) {
                        throw new CommandException2(ConstantKeys.stringTable[340]);
                    } else {
                        final String name = resolveString(sender, args[2]);
                        // The holder name is resolved through resolveString before
                        // unregister is called.
                        getScoreboard().unregister(name);
                        sendMessage(sender, this, ConstantKeys.stringTable[394], name);
                        return;
                    }
                } else {
                    throw new CommandException2(ConstantKeys.stringTable[334]);
                }

            } else if (args[0].equalsIgnoreCase(ConstantKeys.stringTable[341])) {
                if (args.length == 1) {
                    throw new CommandException2(ConstantKeys.stringTable[342]);
                }

                // More than three arguments is rejected here, which keeps executeTeam to its two
                // forms.
                if (args[1].equalsIgnoreCase(CommonStrings.literals[588])) {
                    if (args.length > 3) {
                        throw new CommandException2(ConstantKeys.stringTable[343]);
                    }
                    this.executeTeam(sender, args, 2);
                    return;
                } else if (args[1].equalsIgnoreCase(CommonStrings.literals[201])) {
                    if (args.length >= 3) {
                        String teamName = args[2];
                        HandlerRegistry2 scoreboard;
                        // Team creation uses the same check order as objective creation: existing
                        // node, length over 16, empty name. Here a 17-character new name fails
                        // with CommandRangeException and the limit 16.
                        if ((scoreboard = getScoreboard()).getNode(teamName) != null) {
                            throw new CommandException(ConstantKeys.stringTable[361], teamName);
                        } else if (teamName.length() > 16) {
                            throw new CommandRangeException(ConstantKeys.stringTable[362], teamName, 16);
                        } else if (teamName.length() == 0) {
                            throw new CommandException2(ConstantKeys.stringTable[344]);
                        } else {
                            if (args.length > 3) {
                                // The display name is built by parseArgs from index 3 on. More
                                // than 32 characters is rejected. An empty result creates the node
                                // without calling setValue.
                                final String displayName = parseArgs(sender, args, 3).getName();
                                if (displayName.length() > 32) {
                                    throw new CommandRangeException(ConstantKeys.stringTable[363], displayName, 32);
                                } else if (displayName.length() > 0) {
                                    scoreboard.createNode(teamName).setValue(displayName);
                                } else {
                                    scoreboard.createNode(teamName);
                                }
                            } else {
                                scoreboard.createNode(teamName);
                            }
                            sendMessage(sender, this, ConstantKeys.stringTable[364], teamName);
                            return;
                        }
                    } else {
                        throw new CommandException2(ConstantKeys.stringTable[344]);
                    }
                } else if (args[1].equalsIgnoreCase(CommonStrings.literals[640])) {
                    if (args.length != 3) {
                        throw new CommandException2(ConstantKeys.stringTable[345]);
                    } else {
                        this.clearTeam(sender, args, 2);
                        return;
                    }
                } else if (args[1].equalsIgnoreCase(LocalizedStrings.stringTable[1002])) {
                    if (args.length != 3) {
                        throw new CommandException2(ConstantKeys.stringTable[346]);
                    } else {
                        this.modifyTags(sender, args, 2);
                        return;
                    }
                } else if (args[1].equalsIgnoreCase(ConstantKeys.stringTable[347])) {
                    // Four or more arguments are accepted. Exactly three are accepted only from an
                    // AbstractPlayer, in which case modifyEntries adds the sender's own name. For
                    // example, a non-player sending three arguments gets the usage error.
                    if (args.length < 4 && (args.length != 3 || !(sender instanceof AbstractPlayer))) {
                        throw new CommandException2(ConstantKeys.stringTable[348]);
                    } else {
                        this.modifyEntries(sender, args, 2);
                        return;
                    }
                } else if (args[1].equalsIgnoreCase(ConstantKeys.stringTable[349])) {
                    // args has at least two elements here, so the check fails only for a
                    // non-player sending exactly two. A player sending two arguments makes
                    // modifyTeamTags act on the sender's own name.
                    if (args.length < 3 && !(sender instanceof AbstractPlayer)) {
                        throw new CommandException2(ConstantKeys.stringTable[350]);
                    } else {
                        this.modifyTeamTags(sender, args, 2);
                        return;
                    }
                } else if (args[1].equalsIgnoreCase(ConstantKeys.stringTable[351])) {
                    // Four arguments name an option without a value and always end in an exception
                    // that lists the allowed values. Only five arguments change the team. getTeam
                    // throws for an unknown team, so the option checks run only for an existing
                    // one.
                    if (args.length == 4 || args.length == 5) {
                        final String teamName = args[2];
                        DecoratedText team;
                        if ((team = getTeam(teamName)) != null) {
                            // args[3] is lowercased first. The echoed option key in the
                            // confirmation and in the errors is therefore lowercase, whatever the
                            // user typed.
                            String modValue = args[3].toLowerCase();
                            if (!modValue.equalsIgnoreCase(LocalizedStrings.stringTable[969]) && !modValue.equalsIgnoreCase(ConstantKeys.stringTable[365]) && !modValue.equalsIgnoreCase(ConstantKeys.stringTable[366])) {
                                throw new CommandException2(ConstantKeys.stringTable[352]);
                            }
                            if (args.length == 4) {
                                if (modValue.equalsIgnoreCase(LocalizedStrings.stringTable[969])) {
                                    throw new CommandException2(ConstantKeys.stringTable[367], modValue, joinCollection(ChatFormat.getNames(true, false)));
                                } else if (modValue.equalsIgnoreCase(ConstantKeys.stringTable[365]) || modValue.equalsIgnoreCase(ConstantKeys.stringTable[366])) {
                                    throw new CommandException2(ConstantKeys.stringTable[367], modValue, joinCollection(Arrays.asList(new String[]{LocalizedStrings.stringTable[130], LocalizedStrings.stringTable[131]})));
                                } else {
                                    throw new CommandException2(ConstantKeys.stringTable[352]);
                                }
                            } else {
                                String unmodified = args[4];
                                if (modValue.equalsIgnoreCase(LocalizedStrings.stringTable[969])) {
                                    // Only a ChatFormat found by name and without fancyStyling is
                                    // accepted. Its string becomes the prefix, and the RESET
                                    // format's string becomes the suffix.
                                    final ChatFormat visibility = ChatFormat.getByName(unmodified);
                                    if (visibility != null && !visibility.fancyStyling) {
                                        team.setPrefix(visibility.toString());
                                        team.setSuffix(ChatFormat.RESET.toString());
                                    } else {
                                        throw new CommandException2(ConstantKeys.stringTable[367], modValue, joinCollection(ChatFormat.getNames(true, false)));
                                    }
                                } else if (modValue.equalsIgnoreCase(ConstantKeys.stringTable[365])) {
                                    if (!unmodified.equalsIgnoreCase(LocalizedStrings.stringTable[130]) && !unmodified.equalsIgnoreCase(LocalizedStrings.stringTable[131])) {
                                        throw new CommandException2(ConstantKeys.stringTable[367], modValue, joinCollection(Arrays.asList(new String[]{LocalizedStrings.stringTable[130], LocalizedStrings.stringTable[131]})));
                                    } else {
                                        // By this point the value has matched one of the two
                                        // literals. The flag is true for stringTable[130] and
                                        // false for stringTable[131]. The next option uses the
                                        // same rule.
                                        team.setEnabled(unmodified.equalsIgnoreCase(LocalizedStrings.stringTable[130]));
                                    }
                                } else if (modValue.equalsIgnoreCase(ConstantKeys.stringTable[366])) {
                                    if (!unmodified.equalsIgnoreCase(LocalizedStrings.stringTable[130]) && !unmodified.equalsIgnoreCase(LocalizedStrings.stringTable[131])) {
                                        throw new CommandException2(ConstantKeys.stringTable[367], modValue, joinCollection(Arrays.asList(new String[]{LocalizedStrings.stringTable[130], LocalizedStrings.stringTable[131]})));
                                    } else {
                                        team.setVisible(unmodified.equalsIgnoreCase(LocalizedStrings.stringTable[130]));
                                    }
                                }
                                // The confirmation quotes the raw args[4], so its case is kept as
                                // typed.
                                sendMessage(sender, this, ConstantKeys.stringTable[368], modValue, team.baseText, unmodified);
                                return;
                            }
                        }
                        return;
                    } else {
                        throw new CommandException2(ConstantKeys.stringTable[352]);
                    }
                } else {
                    throw new CommandException2(ConstantKeys.stringTable[342]);
                }
            }
        }
        // Reached when args is empty or args[0] matches none of the groups.
        throw new CommandException2(ConstantKeys.stringTable[327]);
    }

    @Override
    public final String getUsage() {
        return ConstantKeys.stringTable[326];
    }

    /**
     * The loop iterates a copy of team.tags, so changes addTag makes to the team do not disturb
     * it. The reported count is the size taken before the loop.
     */
    private void modifyTags(CommandSender sender, String[] args, int index) {
        HandlerRegistry2 scoreboard = getScoreboard();
        DecoratedText team;
        if ((team = getTeam(args[2])) != null) {
            ArrayList holdingTeams;
            // The tag list is copied and checked for emptiness before anything is unbound, so a
            // team with no tags throws without touching the registry.
            if ((holdingTeams = new ArrayList(team.tags)).isEmpty()) {
                throw new CommandException(ConstantKeys.stringTable[379], team.baseText);
            } else {
                for (Object obj : holdingTeams) {
                    // Each tag is passed to unbindAlias together with this team.
                    scoreboard.unbindAlias((String) obj, team);
                }
                sendMessage(sender, this, ConstantKeys.stringTable[380], holdingTeams.size(), team.baseText);
            }

        }
    }

    /**
     * args[1] chooses the operation. The holder, the objective and the number are all resolved
     * before bindAlias is called, so a bad objective or value leaves the registry unchanged. The
     * objective lookup rejects read-only handlers.
     */
    private void modifyScore(CommandSender sender, String[] args, int index) {
        String requestedString = args[1];
        String holder = resolveString(sender, args[2]);
        ConfigEntry4 objective = this.getScoreEntry(args[3], true);
        // Only the set action reads the value with plain parseInt. The other two use resolveInt
        // with a third argument of 1.
        int value = requestedString.equalsIgnoreCase(CommonStrings.literals[197]) ? parseInt(args[4]) : resolveInt(sender, args[4], 1);
        HandlerRegistry2 scoreboard;
        ObservableInt entry = (scoreboard = getScoreboard()).bindAlias(holder, objective);
        if (requestedString.equalsIgnoreCase(CommonStrings.literals[197])) {
            entry.setValue(value);
        } else if (requestedString.equalsIgnoreCase(CommonStrings.literals[201])) {
            entry.increase(value);
        } else {
            entry.decrease(value);
        }
        // entry.value is read after the update, so the message reports the resulting value, not
        // the amount typed.
        sendMessage(sender, this, ConstantKeys.stringTable[393], objective.key, holder, entry.value);
    }

    /**
     * args[2] is the target team, and names start at args[3] because startIndex is index + 1. With
     * exactly three arguments from an AbstractPlayer, only the sender's own name is added.
     */
    private void modifyEntries(CommandSender sender, String[] args, int index) {
        final HandlerRegistry2 scoreboard = getScoreboard();
        final int startIndex = index + 1;
        final String target = args[2];
        // HashSets drop repeated names. For example, "a a" is reported once. Duplicates also make
        // addAlias run twice, and the outcome of the second call decides which set the name lands
        // in.
        HashSet<String> foundEntityNames = new HashSet<String>();
        final HashSet<String> missingEntityNames = new HashSet<String>();
        if (sender instanceof AbstractPlayer && 3 == args.length) {
            String playerName = asType(sender).getName();
            if (scoreboard.addAlias(playerName, target)) foundEntityNames.add(playerName);
            else missingEntityNames.add(playerName);
        } else {
            for (int i = startIndex; i < args.length; ) {
                final String name = resolveString(sender, args[i++]);
                if (scoreboard.addAlias(name, target)) {
                    foundEntityNames.add(name);
                } else {
                    missingEntityNames.add(name);
                }
            }
        }
        // The success message is sent before the failure exception is thrown. When names are
        // mixed, the additions already made stay in place and both outcomes are reported.
        if (!foundEntityNames.isEmpty()) {
            sendMessage(sender, this, ConstantKeys.stringTable[375], foundEntityNames.size(), target, joinValues(foundEntityNames.toArray(new String[0])));
        }
        if (!missingEntityNames.isEmpty()) {
            throw new CommandException(ConstantKeys.stringTable[376], missingEntityNames.size(), target, joinValues(missingEntityNames.toArray(new String[0])));
        }
    }

    /**
     * Resolves a registration by name and throws if it is missing. When guardReadOnly is true it
     * also throws for a read-only handler. Callers can therefore use the result without checking
     * for null.
     */
    private ConfigEntry4 getScoreEntry(String name, boolean guardReadOnly) {
        ConfigEntry4 entry;
        if ((entry = getScoreboard().getRegistration(name)) == null) {
            throw new CommandException(ConstantKeys.stringTable[353], name);
        } else if (guardReadOnly && entry.handler.isReadOnly()) {
            throw new CommandException(ConstantKeys.stringTable[354], name);
        } else {
            return entry;
        }
    }

    /**
     * Resolves a node by name and throws with the name when it is absent, so this never returns
     * null.
     */
    private DecoratedText getTeam(String name) {
        HandlerRegistry2 scoreboard;
        DecoratedText team;
        if ((team = (scoreboard = getScoreboard()).getNode(name)) == null) {
            throw new CommandException(ConstantKeys.stringTable[355], name);
        }
        return team;
    }

    /**
     * The name is the same string execute uses for its general usage error.
     */
    @Override
    public final String getCommandName() {
        return ConstantKeys.stringTable[327];
    }

    /**
     * missingTeamNames collects names for which removeAlias returned true, and those are reported
     * as success. missingTeamTags collects the names for which it returned false, and those are
     * raised as an error. For example, for "a b" where only a had an alias, the message reports 1
     * [a] and the exception reports 1 [b].
     */
    private void modifyTeamTags(CommandSender sender, String[] args, int index) {
        final HandlerRegistry2 scoreboard = getScoreboard();
        String target;
        HashSet<String> missingTeamNames = new HashSet<String>();
        HashSet<String> missingTeamTags = new HashSet<String>();
        // A player who gives no names acts on their own name. Otherwise every argument from index
        // 2 on is resolved through resolveString and processed in order.
        if (sender instanceof AbstractPlayer && args.length == 2) {
            target = asType(sender).getName();
            if (scoreboard.removeAlias(target)) missingTeamNames.add(target);
            else missingTeamTags.add(target);
        } else {
            int i = index;
            while (i < args.length) {
                target = resolveString(sender, args[i++]);
                if (scoreboard.removeAlias(target)) missingTeamNames.add(target);
                else missingTeamTags.add(target);
            }
        }

        if (!missingTeamNames.isEmpty()) {
            sendMessage(sender, this, ConstantKeys.stringTable[377], missingTeamNames.size(), joinValues(missingTeamNames.toArray(new String[0])));
        }
        // The exception follows the success message, so removals that worked are kept even when
        // some names fail.
        if (!missingTeamTags.isEmpty())
            throw new CommandException(ConstantKeys.stringTable[378], missingTeamTags.size(), joinValues(missingTeamTags.toArray(new String[0])));
    }

    /**
     * Returns true only at argument index 2 under the stringTable[623] group, and at index 2 or 3
     * under the stringTable[341] group. Every other position, including anything under the
     * remaining group, returns false.
     */
    @Override
    public final boolean checkPermission(String[] args, int index) {
        if (args[0].equalsIgnoreCase(LocalizedStrings.stringTable[623])) {
            if (index == 2) {
                return true;
            }
        } else {
            if (args[0].equalsIgnoreCase(ConstantKeys.stringTable[341])) {
                if (index == 2 || index == 3) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int permissionLevel() {
        return 2;
    }

}
