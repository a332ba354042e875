// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's EventArgs, the base of event data.
package com.belnevo.sfxnet.System;

public class EventArgs extends Object {
}
