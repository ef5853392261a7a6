/*
 * Holds one shared PropertyValuesFactory, a PathPropertyFactory created when the class loads.
 */
package app.matrix;

public class CompatHelper {

    public static final PropertyValuesFactory factory;

    static {
        factory = new PathPropertyFactory();
    }

}
