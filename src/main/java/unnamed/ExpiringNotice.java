package unnamed;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * an entry with a creation date, a title, an optional expiration date and a
 * message, stored to and loaded from JSON
 */
public abstract class ExpiringNotice extends ConfigEntry2 {

	// can be null - then it never expires
	public Date expiresAt;
	private static SimpleDateFormat dateFormat = new SimpleDateFormat
			(CommonStrings.literals[629]);
	private Date createdAt;
	public String message;
	private String title;

	/**
	 * constructor for subclasses of the expiring object
	 */
	public ExpiringNotice(Object value, Date createdAt, String title, 
			Date expiresAt, String message) {
		super(value);
		// replace with current date if null
		this.createdAt = createdAt == null ? new Date() : createdAt;
		// Null title and message get default literals, as the JSON constructor does for missing
		// keys.
		this.title = title == null ? CommonStrings.literals[622] : title;
		this.expiresAt = expiresAt;
		this.message = message == null ? CommonStrings.literals[623] : message;
	}
	
	public ExpiringNotice(Object value, JsonObject json) {
		super(value, json);
		Date date1;
		// A missing or unparseable creation date falls back to the current time, matching the
		// other constructor.
		try {
			date1 = json.has(CommonStrings.literals[624]) ?
				dateFormat.parse(json.get(CommonStrings.literals[624]).getAsString()): new Date();
		} catch (ParseException e) { date1 = new Date(); }
		this.createdAt = date1;
		this.title = json.has(CommonStrings.literals[625]) ?
			json.get(CommonStrings.literals[625]).getAsString() : CommonStrings.literals[622];
		// A missing or unparseable expiration date becomes null, so the notice never expires.
		try {
			date1 = json.has(CommonStrings.literals[626]) ?
				dateFormat.parse(json.get(CommonStrings.literals[626]).getAsString()): null;
		} catch (ParseException e) { date1 = null; }
		this.expiresAt = date1;
		this.message = json.has(CommonStrings.literals[627]) ?
			json.get(CommonStrings.literals[627]).getAsString() : CommonStrings.literals[623];
	}
	
	/**
	 * @return whether the expiration date has passed
	 */
	@Override
	public final boolean isHidden() {
		// Strict before means an expiration equal to the current instant is not yet hidden.
		if(this.expiresAt != null && this.expiresAt.before(new Date())) {
			return true;
		} else return false;
	}
	
	// write the fields into the given JSON object
	@Override
	public void readJson(JsonObject json) {
		json.addProperty(CommonStrings.literals[624],
				dateFormat.format(this.createdAt));
		json.addProperty(CommonStrings.literals[625], this.title);
		// A null expiration is stored as a fixed literal rather than a formatted date.
		json.addProperty(CommonStrings.literals[626],
				this.expiresAt == null ? CommonStrings.literals[628]: 
				dateFormat.format(this.expiresAt));
		json.addProperty(CommonStrings.literals[627], this.message);
	}
}
