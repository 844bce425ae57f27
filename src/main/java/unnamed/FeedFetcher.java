/*
 * A background thread that reads one line from a URL built from the parent label's text. It wraps
 * that line in fixed text, parses it as JSON and appends its entries to the target panel. Each
 * element of the matching array becomes one line, with a formatted local time in front when a
 * timestamp field is present. The panel's list is then reversed and its height is grown. Any
 * exception is only printed, so lines added before the failure stay in the list.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Map;

public final class FeedFetcher extends Thread {

	private DateTimeFormatter timeFormat;
	private ScrollListPanel target;

	@Override
	public final void run() {
		try {
			ScrollListPanel textHeight = this.target;
			TimeLabel textColorAnimation = textHeight.parent;
			// replaceAll treats its first argument as a regular expression, not as literal text.
			URL url = new URL(RenderState.strings[112] + textColorAnimation.text.replaceAll(TitleState.strings[584], TitleState.strings[29]) + RenderState.strings[113]);
			URLConnection layer0 = url.openConnection();
			String layer1;
			// Only the first line of the response is kept. try-with-resources closes the reader
			// even if readLine throws.
			try (BufferedReader isr = new BufferedReader(new InputStreamReader(layer0.getInputStream()))) {
				layer1 = isr.readLine();
			}
			JsonParser jp = new JsonParser();
			JsonElement root = jp.parse(RenderState.strings[114] + layer1 + StringTable.strings[12]);
			JsonObject rootobj = root.getAsJsonObject();
			
			for (Map.Entry<String, JsonElement> layer3 : rootobj.entrySet()) {
				// The key is compared ignoring case. Keys that do not match are skipped.
				if (layer3.getKey().equalsIgnoreCase(RenderState.strings[115])) {
					for (JsonElement layer4 : layer3.getValue().getAsJsonArray()) {
						String layer5 = layer4.getAsJsonObject().get(TitleState.strings[389]).getAsString();
						if (layer4.getAsJsonObject().has(RenderState.strings[116])) {
							long layer6 = layer4.getAsJsonObject().get(RenderState.strings[116]).getAsLong();
							// The timestamp is read as epoch milliseconds and shown in the
							// system's default time zone.
							LocalDateTime layer7 = LocalDateTime.ofInstant(Instant.ofEpochMilli(layer6), ZoneId.systemDefault());
							ScrollListPanel scaleFactor = this.target;
							scaleFactor.lines.add(ChatFormat.TIME_COLOR + layer7.format(this.timeFormat) + ChatFormat.TEXT_COLOR + TitleState.strings[123] + layer5);
							continue;
						}
						ScrollListPanel triangles = this.target;
						triangles.lines.add(layer5);
					}
				}
			}
			// The reversal covers the whole list, including any lines that were there before this
			// run.
			Collections.reverse(this.target.lines);
			ScrollListPanel enableIODirectCalls = this.target;
			// The height grows by 10 for each line after the first; for example, 5 lines add 40.
			enableIODirectCalls.setBounds(this.target.x, this.target.y, this.target.width,
					this.target.height + this.target.lines.size() * 10 - 10.0F);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The formatter is built once here. run only executes on the new thread after start is called.
	 */
	public FeedFetcher(ScrollListPanel scrollListPanel) {
		this.timeFormat = DateTimeFormatter.ofPattern(RenderState.strings[111]);
		this.target = scrollListPanel;
	}

}
