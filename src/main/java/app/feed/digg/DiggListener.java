package app.feed.digg;

/**
 * A view that shows and toggles the digg (thumb) state of one item: bind gives it the entity and
 * the repository that sends votes; unregister stops its event subscription.
 */
public interface DiggListener {
    void bind(DiggEntity diggEntity, DiggRepository diggRepository);

    void unregister();
}
