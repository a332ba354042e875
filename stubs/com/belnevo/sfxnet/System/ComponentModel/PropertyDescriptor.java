// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's PropertyDescriptor, the description
// of a property; the library only passes descriptors on.
package com.belnevo.sfxnet.System.ComponentModel;

public abstract class PropertyDescriptor extends com.belnevo.sfxnet.System.Object {
}
