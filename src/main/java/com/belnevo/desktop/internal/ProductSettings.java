/*
 * Holds a product's name, version and optional binary directory, and reads installation details
 * from a settings store under a key built from the name and version. openRegistry turns that key
 * into a StyledElement, falling back to a ResetVisitor or null. getPathName reads "PathName" once
 * and caches it. getFilePath and getUri build file locations under the binary directory, or under
 * the path name's "bin" folder. loadOwner reads the company and user names from the same store.
 */
package com.belnevo.desktop.internal;

public abstract class ProductSettings<T> extends com.belnevo.sfxnet.System.Object implements com.belnevo.desktop.internal.Releasable
{
	private String binaryDir = null;
	private String version = null;
	private String name = null;
	/**
	 * Cached on first successful read. Null means it has not been read yet.
	 */
	private String pathName = null;
	
	protected ProductSettings()
	{
		this.pathName = null;
	}
	
	public String getBinaryDir()
	{
		return this.binaryDir;
	}
	
	public void setBinaryDir(String binaryDir)
	{
		this.binaryDir = binaryDir;
	}
	
	public String getVersion()
	{
		return this.version;
	}
	
	public void setVersion(String version)
	{
		this.version = version;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getRegistryKey()
	{
		// {0} becomes the product name and {1} the version, so setName and setVersion must be
		// called before any store access.
		return com.belnevo.sfxnet.System.String.b(com.belnevo.sfxnet.System.Globalization.CultureInfo.mc(), "Software\\Example Vendor Ltd\\{0}\\{1}", new com.belnevo.sfxnet.System.Object[]
		{
				com.belnevo.sfxnet.System.String.box(this.getName()), com.belnevo.sfxnet.System.String.box(this.getVersion())
		});
	}
	
	public String getPathName()
	{
		// When no store can be opened, an empty string is returned but not cached, so the next
		// call tries again. A missing value from an open store is cached as empty and never
		// re-read.
		if (this.pathName == null)
		{
			com.belnevo.desktop.internal.StyledElement styledElement = this.openRegistry(null);
			if (styledElement == null)
			{
				return com.belnevo.sfxnet.System.String.Empty;
			}
			com.belnevo.desktop.internal.StyledElement.StringProperty pathProperty = new com.belnevo.desktop.internal.StyledElement.StringProperty("PathName", this.pathName);
			styledElement.tryApplyStringProperty(pathProperty);
			this.pathName = pathProperty.value;
			((com.belnevo.sfxnet.internal.e)styledElement).flushAll();
			if (this.pathName == null)
			{
				this.pathName = com.belnevo.sfxnet.System.String.Empty;
			}
		}
		return this.pathName;
	}
	
	public com.belnevo.desktop.internal.StyledElement openRegistry(String subKey)
	{
		String path = getRegistryKey();
		// A backslash is inserted unless subKey already starts with one. For example, "Recent" is
		// appended as a backslash followed by "Recent".
		if (subKey != null)
		{
			if (com.belnevo.sfxnet.System.String.l(subKey, 0) != '\\')
			{
				path = path + "\\";
			}
			path = path + subKey;
		}
		com.belnevo.desktop.internal.StyledElement styledElement = null;
		try
		{
			styledElement = new com.belnevo.desktop.internal.ResourcePropertyStore(com.belnevo.sfxnet.internal.ru.wY, path);
			// Fall back to an empty store when the key cannot be opened
			if (styledElement == null || !styledElement.isPropertySet(null, null, 2))
			{
				styledElement = new com.belnevo.desktop.internal.ResetVisitor(com.belnevo.desktop.internal.Internal.PersFlags.Underlying.KeepOldValues);
			}
		}
		catch(com.belnevo.sfxnet.internal.cx ex)
		{
			// Any exception of this type makes the result null. Callers treat null as "nothing
			// stored" and return early.
			styledElement = null;
		}
		return styledElement;
	}
	
	public String getFilePath(String fileName)
	{
		String binaryDir = this.getBinaryDir();
		// An explicit binary directory wins. Otherwise "bin" is combined with the stored path name
		// through ag.a.
		if (binaryDir == null)
		{
			binaryDir = com.belnevo.sfxnet.internal.ag.a(this.getPathName(), "bin");
		}
		return com.belnevo.sfxnet.internal.ag.a(binaryDir, fileName);
	}
	
	public String getUri(String fileName, boolean doubleSlash)
	{
		String path = getFilePath(fileName);
		if (doubleSlash)
		{
			return com.belnevo.sfxnet.System.String.concat("file:///", com.belnevo.sfxnet.System.String.a(path, com.belnevo.sfxnet.internal.ag.av, '\\'));
		}
		return path;
	}
	
	public void loadOwner(com.belnevo.desktop.internal.Releasable.UserIdentity user)
	{
		// Both names are reset to null first, so an unavailable store leaves the user with null
		// names. CompanyName is read before UserName.
		user.name = null;
		user.companyName = user.name;
		com.belnevo.desktop.internal.StyledElement styledElement = this.openRegistry(null);
		if (styledElement == null)
		{
			return;
		}
		com.belnevo.desktop.internal.StyledElement.StringProperty companyProperty = new com.belnevo.desktop.internal.StyledElement.StringProperty("CompanyName", user.companyName);
		styledElement.tryApplyStringProperty(companyProperty);
		user.companyName = companyProperty.value;
		com.belnevo.desktop.internal.StyledElement.StringProperty userProperty = new com.belnevo.desktop.internal.StyledElement.StringProperty("UserName", user.name);
		styledElement.tryApplyStringProperty(userProperty);
		user.name = userProperty.value;
		((com.belnevo.sfxnet.internal.e)styledElement).flushAll();
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
	{
		// Copies the cached path name too, so the copy skips the store read if the source already
		// loaded it.
		super.copyFrom((ProductSettings)source);
		this.binaryDir = ((ProductSettings)source).binaryDir;
		this.version = ((ProductSettings)source).version;
		this.name = ((ProductSettings)source).name;
		this.pathName = ((ProductSettings)source).pathName;
		return this;
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		// Builds a new assembly object on each call.
		return new com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base();
	}
	
}
