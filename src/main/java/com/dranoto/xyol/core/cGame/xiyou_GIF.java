/*
 * Keeps a fixed table of 16 animation slots that are drawn and advanced once per paint, as shared
 * static state. gif_creat builds an entry, gif_setVariablePos can bind its position to a map
 * point, a player or a fighter, and gif_addInArray places it in the table. gif_paintArray draws
 * the slots of one layer, advances their frames and counts loops. gif_isFinished and
 * gif_isLastFrame let callers poll an animation by its showID. A slot whose actID is 0 counts as
 * empty.
 */
package com.dranoto.xyol.core.cGame;

import com.dranoto.xyol.core.beans.Fighter;
import com.dranoto.xyol.core.beans.GIF;
import com.dranoto.xyol.core.beans.Map_User_Info;

public class xiyou_GIF extends SuperMethod {
	
	private static final int SHOWACT_ARRAY_LEN = 16;
	private static GIF showActArray[] = GIF.createBeanArray(SHOWACT_ARRAY_LEN);

	// 按下标销毁，剔除渲染数组
	private static void destroyGIFbyIndex(int i) {
		if (i < 0 || i >= showActArray.length) {
			return;
		}
		memset(showActArray[i]);
	}

	/** 初始化显示数据的静态数组 */
	protected static final void gif_initArray() {
		memset(showActArray);
	}

	/** 从显示数组中去掉一个元素 */
	protected static final void gif_delInArray(int showID) {
		// Clears every slot with this showID, not only the first.
		for (int i = 0; i < showActArray.length; i++) {
			if (showActArray[i].showID == showID) {
				destroyGIFbyIndex(i);
			}
		}
	}

	/** 实例化一个要显示的动画 */
	protected static final GIF gif_creat(int showID, int actID, int actionID, int face_to, int screen_x, int screen_y) {
		GIF showAct = new GIF();
		showAct.showID = showID;
		showAct.actionID = actionID;
		showAct.face_to = face_to;
		showAct.screen_x = screen_x;
		showAct.screen_y = screen_y;
		showAct.actID = actID;
		showAct.loop = 0;
		showAct.isAutoDel = false;
		showAct.posType = 0;
		showAct.frameIndex = 0;
		showAct.max_frmae = getActFrameLength(actID, actionID);
		showAct.isShowFinished = false;
		showAct.isShowScreen = false;
		showAct.layer = 0;
		return showAct;
	}

	/** 设置这个动画的最大帧数 */
	protected static final void gif_setMaxFrame(GIF gif, int maxFrame) {
		gif.max_frmae = maxFrame;
	}

	/** 设置上一个设定好坐标位置 */
	protected static final void gif_setVariablePos(GIF gif, Map_User_Info actGamePlayer, Fighter fighter, int posType) {
		gif.posType = posType;
		gif.actGamePlayer = actGamePlayer;
		gif.fighter = fighter;
	}

	/** 加入渲染数组 */
	protected static final void gif_addInArray(GIF showAct, int loop, boolean isAutoDel) {
		// An entry shown under the same showID is replaced where it stands, even past a free slot.
		GIF old = gif_getInArray(showAct.showID);
		for (int i = 0; i < showActArray.length; i++) {
			if (showActArray[i] == null) {
				showActArray[i] = new GIF();
			}
			// A null slot is filled with a blank entry first. When no slot is empty and no entry
			// shares the showID, the loop ends and the animation is not added.
			if (showActArray[i].actID == 0 && old == null) {
				showActArray[i] = showAct;
				showActArray[i].loop = loop;
				showActArray[i].isAutoDel = isAutoDel;
				break;
			} else if (showActArray[i] == old) {
				showActArray[i] = showAct;
				showActArray[i].loop = loop;
				showActArray[i].isAutoDel = isAutoDel;
				break;
			}
		}
	}

	/** 用显示ID取一个GIF */
	protected static final GIF gif_getInArray(int showID) {
		for (int i = 0; i < showActArray.length; i++) {
			if (showActArray[i] != null && showActArray[i].actID != 0) {
				if (showActArray[i].showID == showID) {
					return showActArray[i];
				}
			}
		}
		return null;
	}

	/** true 是 播完 false 为没播完  */
	protected static final boolean gif_isFinished(int showID) {
		// The first active slot with this showID decides. A finished entry is cleared here, so a
		// second call for it returns false, the same as for an unknown showID.
		for (int i = 0; i < showActArray.length; i++) {
			if (showActArray[i].actID != 0) {
				if (showActArray[i].showID == showID) {
					if (showActArray[i].isShowFinished) {
						destroyGIFbyIndex(i);
						return true;
					} else {
						return false;
					}
				}
			}
		}
		return false;
	}

	/** 动画是否到达最后一帧 */
	protected static final boolean gif_isLastFrame(int showID) {
		for (int i = 0; i < showActArray.length; i++) {
			if (showActArray[i].actID != 0) {
				if (showActArray[i].showID == showID) {
					// frameIndex is the next frame to draw, so true means the final frame is drawn
					// on the next paint.
					if (showActArray[i].frameIndex == showActArray[i].max_frmae - 1) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** 绘画数组 */
	protected static final void gif_paintArray(int layer) {
		for (int i = 0; i < showActArray.length; i++) {
			if (showActArray[i] != null && showActArray[i].actID != 0 && showActArray[i].layer == layer) {
				int screen_x = showActArray[i].screen_x;
				int screen_y = showActArray[i].screen_y;
				// posType 0 keeps fixed screen coordinates, 1 converts the stored map coordinates,
				// 2 follows the player's map position and 3 follows the fighter's screen position.
				if (showActArray[i].posType == 1) {
					screen_x = getScreenXByMapPosX(screen_x);
					screen_y = getScreenYByMapPosY(screen_y);
				} else if (showActArray[i].posType == 2) {
					screen_x = getScreenXByMapPosX(showActArray[i].actGamePlayer.map_x);
					screen_y = getScreenYByMapPosY(showActArray[i].actGamePlayer.map_y);
				} else if (showActArray[i].posType == 3) {
					screen_x = showActArray[i].fighter.screen_x;
					screen_y = showActArray[i].fighter.screen_y;
				}
				paintAction(showActArray[i].actID, showActArray[i].actionID, showActArray[i].frameIndex, showActArray[i].face_to, screen_x, screen_y, showActArray[i].isShowScreen);
				showActArray[i].frameIndex++;
				if (showActArray[i].frameIndex >= showActArray[i].max_frmae) {
					showActArray[i].frameIndex = 0;
					// A positive loop counts down by one per completed pass, so 2 finishes after
					// the second pass and 0 finishes after the first. A negative loop is never
					// counted down and repeats until the entry is removed.
					if (showActArray[i].loop > 0) {
						showActArray[i].loop--;
					}
					if (showActArray[i].loop == 0) {
						showActArray[i].isShowFinished = true;
						if (showActArray[i].isAutoDel) {
							destroyGIFbyIndex(i);
						}
					}
				}
				// An entry with this showID is removed as soon as no network reply is pending.
				if (showActArray[i] != null && showActArray[i].showID == 9900011) {
					if (!xiyou_net_wait) {
						destroyGIFbyIndex(i);
					}
				}
			}
		}
	}

}
