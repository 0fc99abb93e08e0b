package androidhive.info.materialdesign.model;

/**
 * a divider drawn under a drawer entry; entries are built without one
 */
public class Divider {
}
