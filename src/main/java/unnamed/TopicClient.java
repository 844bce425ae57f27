package unnamed;

import javax.jms.TopicConnection;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

/**
 * Holds only settings and connection handles; no method here opens, publishes to or closes the
 * topic.
 */
public final class TopicClient extends AppenderBase
{
    private String               username;
    private String               password;
    private TopicPublisher       publisher;
    private MessageSelector      selector;
    private TopicConnection      connection;
    private TopicFilter          filter;
    private String               providerId;
    private String               publisherName;
    private String               destination;
    private String               topicName;
    private String               subscriptionName;
    private boolean              durable;
    private String               clientId;
    private SubscriberInfo       subscriberName;
    private TopicSession         session;
    private String               connectionTag;
}
