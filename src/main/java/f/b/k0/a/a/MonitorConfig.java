package f.b.k0.a.a;

/**
 * Settings shared by the process monitors (battery, CPU). None are defined yet; monitors take one
 * so that settings can be added without changing their constructors.
 */
public class MonitorConfig {
}
