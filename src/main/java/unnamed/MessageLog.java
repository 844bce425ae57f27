/*
 * Keeps per-channel message lists keyed by channel name. log turns content into a tagged draft and
 * a timestamped line carrying the player's name, and flush moves queued pending messages into the
 * archive. findSection resolves a channel name to its TimeLabel. log and archive act only when
 * some section's text equals the name; otherwise the message is dropped. Each list is created on
 * first use for its name.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MessageLog {
	public Map<String, List<String>> pending;
	private LogOwner owner;
	private LogWriter writer;
	// 消息时间的格式
	public DateTimeFormatter timestampFormat;
	/**
	 * Only the values are used: findSection matches them by their text field, not by map key.
	 */
	public Map<String, TimeLabel> sections = new HashMap<>();
	public Map<String, ConfigEntry3> lookup = new HashMap<>();
	public Map<String, List<String>> archived = new HashMap<>();
	private Map<String, List<String>> drafts;

	private void archive(String dispatchName, String content) {
      TimeLabel section;
      if ((section = this.findSection(dispatchName)) != null) {
         if (!this.archived.containsKey(dispatchName)) {
            this.archived.put(dispatchName, new ArrayList<>());
         }

         this.archived.get(dispatchName).add(content);
      }

   }

	/**
	 * Appends the whole pending list to archived in its order, then removes the pending key.
	 * Unlike archive, this does not require a matching section. An absent key does nothing.
	 */
	public final void flush(String dispatchName) {
      if (this.pending.containsKey(dispatchName)) {
         List<String> messages = this.pending.get(dispatchName);
         if (!this.archived.containsKey(dispatchName)) {
            this.archived.put(dispatchName, new ArrayList<>());
         }

         this.archived.get(dispatchName).addAll(messages);
         this.pending.remove(dispatchName);
      }

   }
	// 获取通道
	// @param dispatchName 通道名
	// @return 通道
	public final TimeLabel findSection(String dispatchName) {
		// Linear scan over values. With several equal texts, the first met in HashMap order wins.
		// A null name matches nothing, since String.equals(null) is false.
		Iterator<TimeLabel> iterator;
		if (!(iterator = this.sections.values().iterator()).hasNext()) {
			return null;
		} else {
			TimeLabel section;
			do {
				if ((section = iterator.next()).text.equals(dispatchName)) {
					return section;
				}
			} while (iterator.hasNext());

			return null;
		}
	}

	public MessageLog() {
		this.pending = new HashMap<>();
		this.drafts = new HashMap<>();
		this.timestampFormat = DateTimeFormatter.ofPattern(ErrorStrings.messages[119]);
	}
	// 添加消息
	// @param dispatchName 通道名
	// @param content    消息内容
	public final void log(String dispatchName, String content) {
		TimeLabel section;
		if ((section = this.findSection(dispatchName)) != null) {
			if (!this.drafts.containsKey(dispatchName)) {
				this.drafts.put(dispatchName, new ArrayList<>());
			}

			List<String> pendingMessages = this.drafts.get(dispatchName);
			StringBuilder builder = new StringBuilder();
			// The draft holds only the section tag, separator and raw content, without the
			// timestamp and player name that the archived line gets.
			pendingMessages.add(builder.append(section.tag)
					.append(StringTable2.strings[98])
					.append(content).toString());
			String formattedMessage = ChatFormat.GRAY + LocalDateTime.now().format(this.timestampFormat);
			GameClient client = GameClient.getInstance();
			AuthSession session = client.gameConfig;

			String sectionTag;
			sectionTag = ChatFormat.AQUA
					+ session.name
					+ ChatFormat.RESET;
			String formattedDraft = formattedMessage + StringTable2.strings[123] + sectionTag + StringTable2.strings[98] + content;
			this.archive(dispatchName, formattedDraft);
		}

	}
}
