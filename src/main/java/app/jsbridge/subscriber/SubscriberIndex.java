/*
 * Source that fills caller-supplied maps, one from string keys to classes and one from classes to
 * registries for a target.
 */
package app.jsbridge.subscriber;

import app.bridge.SubscriberRegistry;

import java.util.Map;

public interface SubscriberIndex {

  void getSubscriberClassMap(Map<String, Class<?>> subscriberClassMap);

  void getSubscriberInfoMap(Map<Class<?>, SubscriberRegistry> subscriberInfo, String target);
}
