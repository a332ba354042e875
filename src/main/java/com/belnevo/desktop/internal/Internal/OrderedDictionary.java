/*
 * Keeps a key-to-value index beside the ordered item list owned by the base collection, so values
 * can be found by key while the list keeps their order. Each override of clear, removeAt,
 * replaceAt and insertAt updates the index and then lets the base class change the list.
 * Subclasses define each value's key through getKey.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EqualityComparer;

public abstract class OrderedDictionary<TKey, TValue> extends MonitoredCollection<TValue>
{
	private Dictionary<TKey, TValue> itemsByKey = null;
	
	public OrderedDictionary()
	{
		itemsByKey = new Dictionary<TKey, TValue>();
	}
	
	public OrderedDictionary(EqualityComparer<TKey> comparer)
	{
		itemsByKey = new Dictionary<TKey, TValue>(comparer);
	}
	
    public TValue get(TKey key)
    {
		Dictionary.LookupArgs pair = new Dictionary.LookupArgs(key, null);
		// tryGetValue reports a hit and fills pair.value, which is read only on a hit; a missing
		// key returns null.
		if(itemsByKey.tryGetValue(pair))
		{
			return (TValue)pair.value;
		}
        return null;
    }
    
    @Override
    protected void clear()
    {
    	itemsByKey.Clear();
    	super.clear();
    }
    
    @Override
    protected void removeAt(int index)
    {
    	// The key must be read from the item before super.removeAt removes it, since afterwards
    	// index would address a different item or none.
    	itemsByKey.remove(getKey((TValue)getItemList().getItem(index)));
    	super.removeAt(index);
    }
    
	@Override
	protected void replaceAt(int index, TValue value)
	{
    	// The old item's key is dropped before the new value's key is added, so the index tracks
    	// the replacement even when the key changes.
    	itemsByKey.remove(getKey((TValue)getItemList().getItem(index)));
    	itemsByKey.put(getKey(value), value);
		super.replaceAt(index, value);
	}
    
    @Override
    protected void insertAt(int index, TValue value)
    {
    	itemsByKey.put(getKey(value), value);
    	super.insertAt(index, value);
    }

	protected abstract TKey getKey(TValue value);
	
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super.copyFrom((OrderedDictionary<TKey, TValue>)obj);
		itemsByKey = ((OrderedDictionary<TKey, TValue>)obj).itemsByKey;
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		return new BelneVo_WinForms_Base();
	}
}
