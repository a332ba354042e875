/*
 * Declares the contract for one menu entry: state, style, image index, text, check and enable
 * flags and nesting level, plus read-only ID and position, the MenuContainer that owns it and the
 * ItemHost of its submenu.
 */
package com.belnevo.desktop.internal;

public interface MenuItem
{
	int getState();
	
	void setState(int state);
	
	int getStyle();
	
	void setStyle(int style);
	
	com.belnevo.desktop.internal.MenuContainer getOwner();
	
	int getImageIndex();
	
	void setImageIndex(int imageIndex);
	
	String getText();
	
	void setText(String text);
	
	int getID();
	
	int getPosition();
	
	boolean getChecked();
	
	void setChecked(boolean checked);
	
	boolean isEnabled();
	
	void setEnabled(boolean enabled);
	
	com.belnevo.desktop.internal.ItemHost getSubMenu();
	
	int getLevel();
	
	void setLevel(int level);
	
	class AsObject
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base();
		}
		
	}
	
}
