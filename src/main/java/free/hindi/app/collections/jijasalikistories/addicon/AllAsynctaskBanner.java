/*
 * Declares an empty public class with no fields or methods.
 */
package free.hindi.app.collections.jijasalikistories.addicon;

public class AllAsynctaskBanner {

}
