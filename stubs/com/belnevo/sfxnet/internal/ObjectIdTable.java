// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's ObjectIDGenerator. Each object
// gets a handle, counting from 1; objects that the runtime's equality calls equal share one.
package com.belnevo.sfxnet.internal;

import java.util.HashMap;
import java.util.Map;

public class ObjectIdTable extends com.belnevo.sfxnet.System.Object {

  private final Map<com.belnevo.sfxnet.System.Object, Long> ids = new HashMap<>();

  public ObjectIdTable() {
  }

  /** The object to look up, and whether getId saw it for the first time. */
  public static class Lookup {

    public com.belnevo.sfxnet.System.Object value;
    public boolean firstTime;

    public Lookup(com.belnevo.sfxnet.System.Object value, boolean firstTime) {
      this.value = value;
      this.firstTime = firstTime;
    }
  }

  /** The handle of lookup's object, a new one on its first sighting. */
  public long getId(Lookup lookup) {
    Long id = ids.get(lookup.value);
    lookup.firstTime = id == null;
    if (id == null) {
      id = (long) ids.size() + 1;
      ids.put(lookup.value, id);
    }
    return id;
  }
}
