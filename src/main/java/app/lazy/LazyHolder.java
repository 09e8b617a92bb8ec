/*
 * Builds the factory's value on the first get and hands back that same object afterwards, across
 * threads.
 */
package app.lazy;

public final class LazyHolder {
	
    private final Object lock = new Object();
	
    private final Factory factory;
    private volatile Object value;
    
	
    public LazyHolder(Factory factory) {
    	
        this.factory = factory;
    }
    
    // 訪問
    public Object get() {
    	
        if (value == null) {
        	
            synchronized (lock) { // 同步鎖 (防止同時寫入)
            	
                // Rechecked under the lock so threads that waited skip the factory; a null result
                // is not kept, so the factory runs again next call.
                if (value == null) { // 重複確認
                	
                    value = factory.get();
                }
            }
        }
        return value;
    }
    
    
}
