/*
 * Pairs a title with a picture held either as a string path or as an int.
 */
package com.torvelia.yibo.entity;

public class RollItem {
	
	String picPath;//图片路径
	
	int picPath1;
	
	String title;//文字标题


	public RollItem(String picPath, String title) {
	
		this.picPath = picPath;
		this.title = title;
		
	}

	/**
	 * Leaves picPath null, just as the other constructor leaves picPath1 at 0.
	 */
	public RollItem(int picPath, String title) {

		this.picPath1 = picPath;
		this.title = title;

	}

	public String getPicPath() {
		return picPath;
	}

	public int getPicPath1(){

		return picPath1;

	}
	
	public String getTitle() {
		return title;
	}
	
}
