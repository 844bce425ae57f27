/*
 * Keeps the list of PathNode markers for the current save, loads it from one of several text
 * layouts and writes it back after changes. onTick clears the list and tries loadSet, then
 * loadFirstAvailable, then loadByName, stopping at the first that reports success, then collects
 * entries with no height (posZ <= 0) into hiddenItems. onConnect later fills in those heights from
 * the loaded world. handlePacket, sendPacket, onConnect and the removals in onDisconnect call
 * onClose after changing the list, and onClose saves it to the shared file and, when the game
 * directory differs from the default one, also to a local copy. setSlot and onReset keep a
 * WaypointListEntity in the world that mirrors items.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * The NetworkHandler callbacks are the entry points: the private loaders are reached only through
 * onTick, and saveLayers only through onClose.
 */
public final class LayerManager implements NetworkHandler
{
  /**
   * Supplies the options read in the constructor and the save path that onTick and onClose turn
   * into file names.
   */
  private Identifiable host;
  private PoweredRailBlock resolver;
  /**
   * Master list of markers. onTick replaces it with a new list object, so a reference taken from
   * getPending before a reload no longer sees later entries.
   */
  private ArrayList<PathNode> items = new ArrayList<PathNode>();
  /**
   * World entity showing the markers. Within this class it is assigned only by rebuildIndex, so
   * setSlot or onReset must have run before sendPacket, handlePacket or onDisconnect use it.
   */
  public WaypointListEntity index;
  private GameBootstrap baseName;
  /**
   * Markers whose height the last onConnect call filled in; rebuilt only when hiddenItems was
   * non-empty.
   */
  private ArrayList<PathNode> visibleItems;
  /**
   * Markers with posZ <= 0 that still wait for a height from the loaded world; filled by
   * rebuildVisibleList and drained by onConnect.
   */
  public ArrayList<PathNode> hiddenItems = new ArrayList<PathNode>();
  private FilePack flagSource;
  private QuadIndexer entryFilter;
  /**
   * Last filter text given to applyFilter, kept unescaped so onTick can reapply it after a reload;
   * getName2 returns it.
   */
  private String currentName = StringTable2.strings[29];
  private Layer hostLayer;
  /**
   * Scratch reference to the file last probed, read or written; every loader and onClose
   * overwrites it before use.
   */
  private File activeFile;
  private PingResponseHandler layerIndex;
  /**
   * Held by setSlot, applyFilter and onTick while they work on items; the other methods change
   * items without it.
   */
  private Object lock = new Object();
  private GameOptions lastLoaded = null;
  private FloatingFireballMobRenderer dataSource;
  /**
   * Source string given to the marker that onDisconnect creates.
   */
  private String defaultLayer = StringTable2.strings[29];
  private String sourceText;
  private SerializableEntry sortKey;

  @Override
  public final ArrayList<PathNode> getPending()
  {
    // Returns the live list rather than a copy, so callers see additions and removals until onTick
    // swaps the list.
    return this.items;
  }

  @Override
  public final void setSlot(int slot)
  {
    // An item is valid for a slot when its neighbor set is empty or contains the slot. For
    // example, neighbors {-1, 0} pass for slot 0 and fail for slot 1, while an empty set passes
    // for any slot. The world entity is then rebuilt from scratch.
    synchronized (this.lock) {
      for (PathNode item : this.items) {
        item.valid = ((item.neighbors.size() == 0) || (item.neighbors.contains(slot)));
      }
      rebuildIndex();
    }
  }

  public LayerManager(Identifiable host) {
    this.host = host;
    // Options are read once here, so later graphicsLevel checks use this object.
    this.lastLoaded = host.getOptions();
  }

  @Override
  public final void handlePacket(PathNode entry) {
    // The entry is removed from all three places that can hold it (hiddenItems, the world entity
    // and items) before onClose saves the shortened list.
    this.hiddenItems.remove(entry);
    this.index.removeEntry(entry);
    this.items.remove(entry);
    onClose();
  }

  /**
   * Tries four candidate files in order and reads the first that exists: three in the strings[318]
   * directory, named after minecraftName, legacyName and host, then one in the strings[151]
   * directory named after host. Lines are split on literals[209] and told apart by field count;
   * lines with any other count are skipped. Returns false when no file exists or on any parse
   * error; a parse error abandons the remaining lines but keeps the entries already added.
   */
  private boolean loadFirstAvailable(String minecraftName, String legacyName, String host) {
    try {
      this.activeFile = new File(AppDirectoryResolver.getAppDirectory(StringPool.strings[318], false), minecraftName + StringPool.strings[283]);

      if (!this.activeFile.exists()) {
        this.activeFile = new File(AppDirectoryResolver.getAppDirectory(StringPool.strings[318], false), legacyName + StringPool.strings[283]);
      }

      if (!this.activeFile.exists()) {
        this.activeFile = new File(AppDirectoryResolver.getAppDirectory(StringPool.strings[318], false), host + StringPool.strings[283]);
      }

      if (!this.activeFile.exists()) {
        this.activeFile = new File(AppDirectoryResolver.getAppDirectory(StringPool.strings[151], false), host + StringPool.strings[283]);
      }

      if (!this.activeFile.exists()) {
        return false;
      }
      // Every entry from this file is passed the same set {-1, 0} as its neighbor indices, so it
      // passes setSlot for slots -1 and 0.
      TreeSet<Integer> indexesFrom = new TreeSet<Integer>();
      indexesFrom.add(Integer.valueOf(-1));
      indexesFrom.add(Integer.valueOf(0));

      BufferedReader reader = new BufferedReader(new FileReader(this.activeFile));
      String line;
      while ((line = reader.readLine()) != null) {
        String[] data = line.split(LiteralStrings.literals[209]);

        // Four fields hold the name, two coordinates and the enabled flag; the third coordinate
        // defaults to -1 and the three floats to 0, 1, 0.
        if (data.length == 4) {
          addEntry(data[0], Integer.parseInt(data[1]), Integer.parseInt(data[2]), -1, Boolean.parseBoolean(data[3]), 0.0F, 1.0F, 0.0F, StringTable2.strings[29], StringTable2.strings[29], indexesFrom);
        }
        else if (data.length == 7) {
          // Seven fields give the three floats explicitly.
          addEntry(data[0], Integer.parseInt(data[1]), Integer.parseInt(data[2]), -1, Boolean.parseBoolean(data[3]), Float.parseFloat(data[4]), Float.parseFloat(data[5]), Float.parseFloat(data[6]), StringTable2.strings[29], StringTable2.strings[29], indexesFrom);
        }
        else if (data.length == 8) {
          // Eight fields are ambiguous. If the fourth contains strings[130] or strings[131], it is
          // the flag, giving name, two coordinates, flag, three floats and label. Otherwise it is
          // the third coordinate, giving name, three coordinates, flag and three floats with no
          // label.
          if ((data[3].contains(StringTable2.strings[130])) || (data[3].contains(StringTable2.strings[131])))
            addEntry(data[0], Integer.parseInt(data[1]), Integer.parseInt(data[2]), -1, Boolean.parseBoolean(data[3]), Float.parseFloat(data[4]), Float.parseFloat(data[5]), Float.parseFloat(data[6]), data[7], StringTable2.strings[29], indexesFrom);
          else
            addEntry(data[0], Integer.parseInt(data[1]), Integer.parseInt(data[2]), Integer.parseInt(data[3]), Boolean.parseBoolean(data[4]), Float.parseFloat(data[5]), Float.parseFloat(data[6]), Float.parseFloat(data[7]), StringTable2.strings[29], StringTable2.strings[29], indexesFrom);
        }
        else if (data.length == 9) {
          // Nine fields carry all three coordinates, the flag, three floats and a label.
          addEntry(data[0], Integer.parseInt(data[1]), Integer.parseInt(data[2]), Integer.parseInt(data[3]), Boolean.parseBoolean(data[4]), Float.parseFloat(data[5]), Float.parseFloat(data[6]), Float.parseFloat(data[7]), data[8], StringTable2.strings[29], indexesFrom);
        }
      }

      reader.close();
      return true;
    } catch (Exception exception) { Angles.logError(ChatFormat.TAG + StringPool.strings[316]);

      System.err.println(StringPool.strings[317] + exception.getLocalizedMessage());
    }

    return false;
  }

  /**
   * Reads only the first line. The version is its second literals[209]-separated field, accepted
   * only when the first field equals strings[312]. A missing file, a wrong first field, or any
   * failure such as an empty file or a non-numeric value yields -1.
   */
  private static long readVersion(File file)
  {
    if (file.exists()) {
      try {
        BufferedReader reader = new BufferedReader(new FileReader(file));
        String str = reader.readLine();
        String[] parts = str.split(LiteralStrings.literals[209]);
        reader.close();

        if (!parts[0].equals(StringPool.strings[312])) {
          return -1L;
        }
        return Long.parseLong(parts[1]);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    return -1L;
  }

  /**
   * Reads six-field lines: a name, three integer columns, the enabled flag and a hex colour; other
   * lines are skipped. The set {offset} is passed as the neighbor indices of every entry from the
   * file. Errors are logged and the rest of the file is dropped, but nothing is returned, so
   * loadByName still counts the file as loaded.
   */
  private void loadColors(File file, int offset) {
    try {
      if (file.exists()) {
        TreeSet<Integer> layerIndices = new TreeSet<Integer>();
        layerIndices.add(Integer.valueOf(offset));

        BufferedReader reader = new BufferedReader(new FileReader(file));
        String line;
        while ((line = reader.readLine()) != null) {
          String[] data = line.split(LiteralStrings.literals[209]);

          if (data.length == 6) {
            // The hex colour is split into three 0-1 floats. For example, FF8000 gives r = 1.0, g
            // = 128/255 ≈ 0.502 and b = 0.0.
            int rgb = Integer.parseInt(data[5], 16);

            float r = (rgb >> 16 & 0xFF) / 255.0F;
            float g = (rgb >> 8 & 0xFF) / 255.0F;
            float b = (rgb & 0xFF) / 255.0F;

            // data[3] goes into the constructor slot that loadSet fills from y, and data[2] into
            // the slot it fills from z, so the file's column order x, data[2], data[3] becomes x,
            // data[3], data[2].
            int x = Integer.parseInt(data[1]);
            int z = Integer.parseInt(data[3]);
            // For offset -1, both x and z are multiplied by 8 through a shift of 3, so 100 becomes
            // 800; onDisconnect scales the player position the same way in dimension -1.
            if (offset == -1) {
              x <<= 3;
              z <<= 3;
            }

            addEntry(data[0], x, z, Integer.parseInt(data[2]), Boolean.parseBoolean(data[4]), r, g, b, StringTable2.strings[29], StringTable2.strings[29], layerIndices);
          }
        }

        reader.close();
      }
    } catch (Exception exception) { Angles.logError(ChatFormat.TAG + StringPool.strings[322]);

      System.err.println(StringPool.strings[317] + exception.getLocalizedMessage());
    }
  }

  @Override
  public final void onDisconnect()
  {
    // Works on entries whose angle is strings[277], which are renamed to strings[278] first, and
    // on entries whose angle already begins with strings[278]. Above graphicsLevel 1, each such
    // entry is kept, faded and renumbered; otherwise its position is recorded for removal.
    TreeSet<Integer> failedIndices = new TreeSet<Integer>();
    for (Iterator<PathNode> it = this.items.iterator(); it.hasNext(); ) {
      PathNode entry = it.next();
      if (entry.angle.equals(StringPool.strings[277])) {
        entry.angle = StringPool.strings[278];
      }

      if (entry.angle.startsWith(StringPool.strings[278])) {
        if (this.lastLoaded.graphicsLevel > 1) {
          int index = 0;
          try {
            // Characters from position 15 on are read as a counter, and a shorter angle or a
            // non-number counts as 0. The new angle is strings[279] followed by the counter plus
            // one, so a suffix of 3 becomes 4.
            if (entry.angle.length() > 15)
              index = Integer.parseInt(entry.angle.substring(15));
          } catch (Exception e) {
            index = 0;
          }
          // Each of the three floats moves one eighth of the way toward 0.5 per call, so 1.0
          // becomes 0.9375 and 0.0 becomes 0.0625.
          entry.rotation -= (entry.rotation - 0.5F) / 8.0F;
          entry.weight -= (entry.weight - 0.5F) / 8.0F;
          entry.cost -= (entry.cost - 0.5F) / 8.0F;
          entry.angle = StringPool.strings[279] + (index + 1);
        } else {
          failedIndices.add(Integer.valueOf(this.items.indexOf(entry)));
        }
      }
    }

    // Removal happens only below graphicsLevel 2, the same condition under which failedIndices was
    // filled. Each removal saves the list through onClose.
    if ((this.lastLoaded.graphicsLevel < 2) && 
      (failedIndices.size() > 0))
    {
      // Remove from the highest index down so the remaining indices stay valid.
      for (Iterator<Integer> it = failedIndices.descendingSet().iterator(); it.hasNext(); ) {
        int position = it.next().intValue();
        this.hiddenItems.remove(this.items.get(position));
        this.index.removeEntry(this.items.get(position));
        this.items.remove(position);
        onClose();
      }
    }

    // Above graphicsLevel 0, a new marker is added at the player's position. It is named
    // strings[277], so the next call ages it like the others, and its neighbor set holds only the
    // current dimension.
    if (this.lastLoaded.graphicsLevel > 0)
    {
      AbstractPlayer entity = GameClient.getInstance().renderer;

      TreeSet<Integer> indices = new TreeSet<Integer>();
      indices.add(Integer.valueOf(GameClient.getInstance().renderer.dimension));
      // In dimension -1, both position values are shifted left by 3, which multiplies them by 8.
      // The third coordinate is getLastTickWidth() minus one, all three floats are 1.0, and
      // sendPacket saves the list.
      sendPacket(new PathNode(StringPool.strings[277], entity.dimension != -1 ? GameAccess.getRenderTicksFloor() : GameAccess.getRenderTicksFloor() << 3, entity.dimension != -1 ? GameAccess.getPlayerYFloor() : GameAccess.getPlayerYFloor() << 3, GameAccess.getLastTickWidth() - 1, true, 1.0F, 1.0F, 1.0F, StringPool.strings[280], this.defaultLayer, indices));
    }
  }

  /**
   * Reads the key-value format that saveLayers writes. Returns true only if a file existed and
   * every line parsed. When the game directory differs from the default app directory, it chooses
   * between a shared copy in the strings[282] directory and a local copy under the game directory;
   * otherwise it uses only the unsuffixed shared file.
   */
  private boolean loadSet(String name)
  {
    File defaultDir = AppDirectoryResolver.getAppDirectory(StringPool.strings[151], false).getAbsoluteFile();
    File gameDir = GameClient.getInstance().gameDir.getAbsoluteFile();

    if (!defaultDir.equals(gameDir)) {
      // With useInstanceSuffix, the shared file name gets literals[99] plus the game directory's
      // name, or its parent's name when the directory is named strings[151] or strings[118].
      // onClose builds the same suffix, so a save and a later load meet at one file name.
      String suffix = StringTable2.strings[29];

      if (GameClient.getInstance().useInstanceSuffix) {
        String worldName = gameDir.getName();
        if (((worldName.equalsIgnoreCase(StringPool.strings[151])) || 
          (worldName.equalsIgnoreCase(StringTable2.strings[118]))) && (gameDir.getParentFile() != null)) {
          worldName = gameDir.getParentFile().getName();
        }
        suffix = LiteralStrings.literals[99] + worldName;
      }

      File localFile = new File(GameClient.getInstance().gameDir, StringPool.strings[284] + name + StringPool.strings[283]);
      long localVersion = readVersion(localFile);

      File sharedFile = new File(AppDirectoryResolver.getAppDirectory(StringPool.strings[282], false), name + suffix + StringPool.strings[283]);
      // If neither copy exists, the unsuffixed shared file is tried before giving up.
      if (!sharedFile.exists() && !localFile.exists()) {
        sharedFile = new File(AppDirectoryResolver.getAppDirectory(StringPool.strings[282], false), name + StringPool.strings[283]);
      }

      long sharedVersion = readVersion(sharedFile);
      if (!sharedFile.exists() && !localFile.exists()) {
        return false;
      }

      // Prefer whichever copy exists; if both exist, take the newer one.
      File chosen = !sharedFile.exists() ? localFile : !localFile.exists() ? sharedFile : sharedVersion > localVersion ? sharedFile : localFile;
      this.activeFile = chosen;
    }
    else {
      this.activeFile = new File(AppDirectoryResolver.getAppDirectory(StringPool.strings[282], false), name + StringPool.strings[283]);
    }

    if (this.activeFile.exists()) {
      try {
        BufferedReader reader = new BufferedReader(new FileReader(this.activeFile));

        String currentLine = null;
        while ((currentLine = reader.readLine()) != null) {
          // Header lines starting with strings[312] are skipped here; readVersion is what reads
          // them.
          if (!currentLine.startsWith(StringPool.strings[312])) {
            // Each line is a list of attribute pairs separated by strings[4], and each pair is
            // split on literals[209]. A pair that does not split into exactly two parts is
            // ignored, which is why escapeText removes both separators from names and descriptions
            // before saving.
            String[] lineParts = currentLine.split(Pattern.quote(StringTable2.strings[4]));

            // These are the defaults for omitted attributes: coordinates 0, 0, -1 (so the entry
            // lands in hiddenItems), disabled, first float 0.5 and the other two 0.
            String tempName = StringTable2.strings[29];
            int x = 0;
            int y = 0;
            int z = -1;
            boolean tempEnabled = false;
            float tempWeight = 0.5F;
            float cost = 0.0F;
            float angle = 0.0F;
            String tempLabel = StringTable2.strings[29];
            String description = StringTable2.strings[29];
            TreeSet<Integer> indices = new TreeSet<Integer>();

            for (int i = 0; i < lineParts.length; i++) {
              String[] entryParts = lineParts[i].split(LiteralStrings.literals[209]);

              if (entryParts.length == 2) {
                String entryAttribute = entryParts[0];
                String entryValue = entryParts[1];

                if (entryAttribute.equals(StringTable2.strings[389])) {
                  // The name and description are unescaped; the label is kept as read, matching
                  // saveLayers, which writes it unescaped.
                  tempName = unescapeText(entryValue);
                } else if (entryAttribute.equals(StringTable2.strings[538])) {
                  x = Integer.parseInt(entryValue);
                } else if (entryAttribute.equals(StringTable2.strings[928])) {
                  y = Integer.parseInt(entryValue);
                } else if (entryAttribute.equals(StringTable2.strings[927])) {
                  z = Integer.parseInt(entryValue);
                } else if (entryAttribute.equals(StringTable2.strings[162])) {
                  tempEnabled = Boolean.parseBoolean(entryValue);
                } else if (entryAttribute.equals(LiteralStrings.literals[510])) {
                  tempWeight = Float.parseFloat(entryValue);
                } else if (entryAttribute.equals(LiteralStrings.literals[521])) {
                  cost = Float.parseFloat(entryValue);
                } else if (entryAttribute.equals(LiteralStrings.literals[522])) {
                  angle = Float.parseFloat(entryValue);
                } else if (entryAttribute.equals(StringPool.strings[313])) {
                  tempLabel = entryValue;
                } else if (entryAttribute.equals(StringPool.strings[314])) {
                  description = unescapeText(entryValue);
                } else if (entryAttribute.equals(StringPool.strings[315])) {
                  String[] indexStrings = entryValue.split(Pattern.quote(StringTable2.strings[762]));
                  for (int j = 0; j < indexStrings.length; j++) {
                    indices.add(Integer.valueOf(Integer.parseInt(indexStrings[j])));
                  }

                  // The {0, -1} fallback applies only when the indices attribute is present but
                  // yields no numbers. A line without the attribute keeps an empty set, which
                  // setSlot treats as valid for every slot.
                  if (indices.size() == 0) {
                    indices.add(Integer.valueOf(0));
                    indices.add(Integer.valueOf(-1));
                  }
                }
              }
            }

            // Lines without a name attribute produce no entry.
            if (!tempName.equals(StringTable2.strings[29])) {
              addEntry(tempName, x, y, z, tempEnabled, tempWeight, cost, angle, tempLabel, description, indices);
            }
          }
        }

        reader.close();
        return true;
      } catch (Exception e) {
        Angles.logError(ChatFormat.TAG + StringPool.strings[316]);

        System.err.println(StringPool.strings[317] + e.getLocalizedMessage());
      }
    }
    return false;
  }

  /**
   * Appends to items only. hiddenItems is refreshed afterwards by rebuildVisibleList in onTick,
   * and the world entity only when rebuildIndex next runs.
   */
  private void addEntry(String text, int timestamp, int group, int index, boolean priority, float weight, float chance, float level, String associatedLabel, String source, TreeSet<Integer> indices)
  {
    PathNode node = new PathNode(text, timestamp, group, index, priority, weight, chance, level, associatedLabel, source, indices);
    this.items.add(node);
  }

  @Override
  public final void onReset()
  {
    // Holds the world list's own monitor for the search, the cleanup and the swap below.
    List pendingUpdates = GameClient.getInstance().currentWorld.pendingUpdates;
    synchronized (pendingUpdates) {
      int index = -1;
      // If the list is not registered with the world, every WaypointListEntity there is refreshed and a
      // new one is built. Otherwise it is moved to the end by a swap, and the former last element
      // takes its old place.
      if ((index = pendingUpdates.indexOf(this.index)) == -1) {
          pendingUpdates = GameClient.getInstance().currentWorld.pendingUpdates;
          for (int j = 0; j < pendingUpdates.size(); j++) {
            Entity element = (Entity)pendingUpdates.get(j);
            if ((element instanceof WaypointListEntity)) {
              // setDead is applied to every WaypointListEntity in the list, not only one built
              // here, before rebuildIndex adds a fresh one.
              element.setDead();
            }
          }

          rebuildIndex();
      }
      else if (index != pendingUpdates.size() - 1) {
        Collections.swap(pendingUpdates, index, pendingUpdates.size() - 1);
      }
    }
  }

  /**
   * Overwrites the file with a header of strings[286] plus the current time formatted with
   * strings[285], then one line of attribute pairs per entry. Entries marked reversed, and those
   * whose angle begins with literals[865], are not written. Failures are only logged, so the
   * caller does not learn of them.
   */
  private void saveLayers(File file) {
    try {
      PrintWriter writer = new PrintWriter(new FileWriter(file));

      Date version = new Date();
      String versionString = new SimpleDateFormat(StringPool.strings[285]).format(version);
      writer.println(StringPool.strings[286] + versionString);
      for (PathNode entry : this.items) {
        if (!entry.reversed && !entry.angle.startsWith(LiteralStrings.literals[865])) {
          String indices = StringTable2.strings[29];

          // Each neighbor index is followed by strings[762], the separator loadSet splits on. An
          // entry with no neighbors writes strings[287] instead.
          for (Integer neighbor : entry.neighbors) {
            indices = indices + StringTable2.strings[29] + neighbor + StringTable2.strings[762];
          }

          if (indices.equals(StringTable2.strings[29])) {
            indices = StringPool.strings[287];
          }

          // The name and description pass through escapeText so their text cannot break the pair
          // and attribute separators; the label is written as is.
          writer.println(StringPool.strings[288] + escapeText(entry.angle) + StringPool.strings[289] + entry.posX + StringPool.strings[290] + entry.posY + StringPool.strings[291] + entry.posZ + StringPool.strings[292] + entry.enabled + StringPool.strings[293] + entry.rotation + StringPool.strings[294] + entry.weight + StringPool.strings[295] + entry.cost + StringPool.strings[296] + entry.label + 
            StringPool.strings[297] + escapeText(entry.description) + 
            StringPool.strings[298] + indices);
        }
      }
      writer.close();
    } catch (Exception exception) {
      Angles.logError(ChatFormat.TAG + StringPool.strings[299]);
    }
  }

  /**
   * First looks for name plus strings[283] in the strings[319] app directory, then under the game
   * directory with prefix strings[320], and loads a match with offset 0. Only when neither exists
   * does it try per-offset files for each offset from -25 to 24, in the same two locations. It
   * loads every match, so several files can merge into items, each with its own offset as neighbor
   * index. Returns true if any file existed, whether or not it parsed.
   */
  private boolean loadByName(String name) {
    boolean result = false;

    this.activeFile = new File(AppDirectoryResolver.getAppDirectory(StringPool.strings[319], false), name + StringPool.strings[283]);

    if (!this.activeFile.exists()) {
      this.activeFile = new File(GameClient.getInstance().gameDir, StringPool.strings[320] + name + StringPool.strings[283]);
    }

    if (this.activeFile.exists()) {
      loadColors(this.activeFile, 0);
      result = true;
    } else {
      for (int offset = -25; offset < 25; offset++) {
        this.activeFile = new File(AppDirectoryResolver.getAppDirectory(StringPool.strings[319], false), name + StringPool.strings[321] + offset + StringPool.strings[283]);

        if (!this.activeFile.exists()) {
          this.activeFile = new File(GameClient.getInstance().gameDir, StringPool.strings[320] + name + StringPool.strings[321] + offset + StringPool.strings[283]);
        }

        if (this.activeFile.exists()) {
          result = true;
          loadColors(this.activeFile, offset);
        }
      }
    }
    return result;
  }

  /**
   * Builds a new WaypointListEntity for the current world that holds every item, and adds it to
   * the world. Clearing out older entities is left to onReset, which calls setDead on each
   * WaypointListEntity before calling this.
   */
  private void rebuildIndex() {
    this.index = new WaypointListEntity(GameClient.getInstance().currentWorld);
    for (PathNode item : this.items) {
      this.index.addEntry(item);
    }
    GameClient.getInstance().currentWorld.addEntity(this.index);
  }

  /**
   * Saves items under a name derived from the host's save path. When the path ends with
   * strings[281], it is cut at its last literals[209], and the result goes through normalizeName,
   * which gives the same name onTick passes to loadSet. If the game directory differs from the
   * default app directory, the list is written twice: to the suffixed shared file and to the local
   * copy under strings[284], whose directory is created first. Otherwise it is written only to the
   * unsuffixed shared file.
   */
  @Override
  public final void onClose() {
    String description = this.host.getSettings().getSavePath();

    int terminatorIndex;
    if ((description.endsWith(StringPool.strings[281])) && 
      ((terminatorIndex = description.lastIndexOf(LiteralStrings.literals[209])) != -1)) {
      description = description.substring(0, terminatorIndex);
    }

    String simpleDirectoryName = normalizeName(description);

    File defaultDir = AppDirectoryResolver.getAppDirectory(StringPool.strings[151], true).getAbsoluteFile();
    File gameDir = GameClient.getInstance().gameDir.getAbsoluteFile();

    if (!defaultDir.equals(gameDir)) {
      String suffix = StringTable2.strings[29];

      if (GameClient.getInstance().useInstanceSuffix) {
        String worldName = gameDir.getName();
        if (((worldName.equalsIgnoreCase(StringPool.strings[151])) || 
          (worldName.equalsIgnoreCase(StringTable2.strings[118]))) && (gameDir.getParentFile() != null)) {
          worldName = gameDir.getParentFile().getName();
        }
        suffix = LiteralStrings.literals[99] + worldName;
      }

      this.activeFile = new File(AppDirectoryResolver.getAppDirectory(StringPool.strings[282], true), simpleDirectoryName + suffix + StringPool.strings[283]);

      saveLayers(this.activeFile);

      File localDir = new File(GameClient.getInstance().gameDir, StringPool.strings[284]);
      if (!localDir.exists()) {
        localDir.mkdirs();
      }

      this.activeFile = new File(GameClient.getInstance().gameDir, StringPool.strings[284] + simpleDirectoryName + StringPool.strings[283]);

      saveLayers(this.activeFile);
    }
    else {
      this.activeFile = new File(AppDirectoryResolver.getAppDirectory(StringPool.strings[282], true), simpleDirectoryName + StringPool.strings[283]);

      saveLayers(this.activeFile);
    }
  }

  /**
   * Applies nine literal replacements in a fixed order. Each acts on the output of the ones before
   * it, so reordering them can change the resulting file name. The third maps literals[209] to the
   * same text escapeText uses.
   */
  private static String normalizeName(String name)
  {
    name = name.replace(LiteralStrings.literals[868], StringPool.strings[302]);
    name = name.replace(LiteralStrings.literals[869], StringPool.strings[303]);
    name = name.replace(LiteralStrings.literals[209], StringPool.strings[300]);
    name = name.replace(LiteralStrings.literals[537], StringPool.strings[304]);
    name = name.replace(StringTable2.strings[145], StringPool.strings[305]);
    name = name.replace(LiteralStrings.literals[100], StringPool.strings[306]);
    name = name.replace(LiteralStrings.literals[867], StringPool.strings[307]);
    name = name.replace(LiteralStrings.literals[822], StringPool.strings[308]);
    name = name.replace(LiteralStrings.literals[101], StringPool.strings[309]);

    return name;
  }

  /**
   * The unescaped text is stored in currentName before anything else, so onTick can pass it back
   * in after a reload. Each item's visible flag is then set under the lock by comparing its
   * description with the escaped filter.
   */
  private void applyFilter(String filterText)
  {
    this.currentName = filterText;

    synchronized (this.lock) {
      filterText = escapeText(filterText);
      for (PathNode item : this.items) {
        item.visible = ((filterText == StringTable2.strings[29]) || (item.description == StringTable2.strings[29]) || (filterText.equals(item.description)));
      }
    }
  }

  @Override
  public final void sendPacket(PathNode entry) {
    // Adds the entry to items and to the world entity and saves at once. The entry is not put in
    // hiddenItems even when posZ <= 0, so onConnect places it only after the next onTick reload.
    this.items.add(entry);
    this.index.addEntry(entry);
    onClose();
  }

  /**
   * Reverses escapeText, turning strings[300] back into literals[209] and strings[301] back into
   * strings[4].
   */
  private static String unescapeText(String text) {
    text = text.replace(StringPool.strings[300], LiteralStrings.literals[209]);
    text = text.replace(StringPool.strings[301], StringTable2.strings[4]);

    return text;
  }

  /**
   * Replaces the pair separator literals[209] and the attribute separator strings[4] with
   * placeholders that unescapeText reverses, so a name or description can contain them without
   * breaking loadSet's splitting.
   */
  private static String escapeText(String description) {
    description = description.replace(LiteralStrings.literals[209], StringPool.strings[300]);
    description = description.replace(StringTable2.strings[4], StringPool.strings[301]);

    return description;
  }

  /**
   * Rebuilds hiddenItems, not visibleItems. It collects every item whose posZ is 0 or below, such
   * as entries loaded with the default -1, for onConnect to place.
   */
  private void rebuildVisibleList() {
    this.hiddenItems = new ArrayList<PathNode>();
    for (PathNode entry : this.items) {
      PathNode e = entry;
      if (entry.posZ <= 0)
        this.hiddenItems.add(e);
    }
  }

  /**
   * Acts only in dimension 0. A hidden item qualifies when it lies less than 400 from the player
   * on both checked axes and its chunk is loaded. It then gets posZ set to the world height at its
   * posX, posY, and onClose saves once per placed item. With the player at 100, 200, an item at
   * 450, 210 qualifies (differences 350 and 10), but one at 600, 210 does not (500). Placed items
   * leave hiddenItems; the rest wait for a later call.
   */
  @Override
  public final void onConnect() {
    if (GameClient.getInstance().renderer.dimension != 0) {
      return;
    }

    if (this.hiddenItems.size() > 0) {
      this.visibleItems = new ArrayList<PathNode>();
      for (PathNode entry : this.hiddenItems) {
        PathNode e = entry;
        if ((Math.abs(entry.getPosX() - GameAccess.getRenderTicksFloor()) < 400) && (Math.abs(entry.getPosY() - GameAccess.getPlayerYFloor()) < 400))
        {
          if (GameClient.getInstance().renderer.world.getChunkFromBlockCoords(e.getPosX(), e.getPosY()).chunkLoaded) {
            int index = GameClient.getInstance().renderer.world.getHeightValue(e.getPosX(), e.getPosY());
            e.posZ = index;
            this.visibleItems.add(e);
            onClose();
          }
        }
      }
      this.hiddenItems.removeAll(this.visibleItems);
      System.out.println(StringPool.strings[323] + this.hiddenItems.size());
    }
  }

  @Override
  public final String getName2()
  {
    return this.currentName;
  }

  /**
   * Reloads items from disk under the lock. From the save path it derives the name onClose saves
   * under, the whole path normalized, and the path cut at its last literals[209] regardless of
   * ending, plus that last name with strings[310] appended. The loaders are tried in order, and
   * the first that returns true ends the chain.
   */
  @Override
  public final void onTick() {
    synchronized (this.lock) {
      this.items = new ArrayList<PathNode>();

      String description = this.host.getSettings().getSavePath();
      int terminatorIndex;
      if ((description.endsWith(StringPool.strings[281])) && 
        ((terminatorIndex = description.lastIndexOf(LiteralStrings.literals[209])) != -1)) {
        description = description.substring(0, terminatorIndex);
      }

      String simpleDirectoryName = normalizeName(description);
      String simpleFileName = normalizeName(this.host.getSettings().getSavePath());

      description = this.host.getSettings().getSavePath();
      if ((terminatorIndex = description.lastIndexOf(LiteralStrings.literals[209])) != -1) {
        description = description.substring(0, terminatorIndex);
      }

      String hostName = normalizeName(description);
      String bridgeHost = normalizeName(hostName + StringPool.strings[310]);

      boolean result = false;
      result = loadSet(simpleDirectoryName);

      if (!result) {
        result = loadFirstAvailable(hostName, bridgeHost, simpleFileName);
      }

      if (!result) {
        result = loadByName(hostName);
      }

      if (!result)
        Angles.logError(StringPool.strings[311]);
      else {
        // Only a successful load gathers height-less items into hiddenItems; after a failure the
        // earlier hiddenItems stays as it was.
        rebuildVisibleList();
      }
    }

    // The filter is reapplied outside the block; applyFilter takes the same lock itself.
    applyFilter(this.currentName);
  }
}
