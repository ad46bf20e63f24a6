/*
 * Scrolls an endless background by drawing one sprite twice, side by side. Its static state is
 * separate from BackgroundManager's, so the two classes scroll independently. initWithIndex loads
 * bg<n>.png and puts the copies' right edges at one and two widths. moveBackground shifts both
 * copies left, and draw paints them. A copy whose right edge reaches 0 jumps two widths right,
 * behind the other copy.
 */
package com.robot.machine.domination.scene;

import com.robot.machine.domination.G;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class BackgroundManager1 extends CCLayer{
	// main background variable declaration
	public static CCSprite m_sprBG;
	public static float m_fOneBGSizeX;
	public static float m_fBG1PosX, m_fBG2PosX;
	public static boolean m_bBg1Changed, m_bBg2Changed;
	
	public static int m_nIndex1, m_nIndex2, m_nMapIndex;
	
	/**
	 * Only one copy can wrap per call because of the else-if. Its flag is set and then cleared
	 * again inside changeBackground, and the method always returns true.
	 */
	public static boolean moveBackground(float fSpeed)
	{
		m_fBG1PosX -= fSpeed;
		m_fBG2PosX -= fSpeed;
		
		if (m_fBG1PosX <= 0 && !m_bBg1Changed) {
			m_bBg1Changed = true;
			// Example: with a step of 790, BG1 moves from 0 to 1580 while BG2 sits at 790, so the
			// copies keep alternating.
			m_fBG1PosX += m_fOneBGSizeX * 2.0f;
			changeBackground(0);
		}
		else if (m_fBG2PosX <= 0 && !m_bBg2Changed) {
			m_bBg2Changed = true;
			m_fBG2PosX += m_fOneBGSizeX * 2.0f;
			changeBackground(1);
		}	
		
		return true;
	}
	
	public static void changeBackground(int nSelect)
	{
		if(nSelect == 0) {
			m_bBg1Changed = false;
			
			m_nIndex1 += 2;			
			// Parity is kept, so index 0 stays 0 and index 1 stays 1 (1+2=3, 3%2=1).
			m_nIndex1 = (m_nIndex1) % 2;
		}
		else {
			m_bBg2Changed = false;
			m_nIndex2 += 2;				
			m_nIndex2 = (m_nIndex2) % 2;
		}
	}
	
	public static void initWithIndex(int nIndex)
	{
		m_bBg1Changed = false;
		m_bBg2Changed = false;
		
		m_sprBG = CCSprite.sprite(String.format("bg%d.png", nIndex));
		
		// The 10*SCALE_X subtracted from the scaled width makes the two copies overlap slightly.
		m_fOneBGSizeX = m_sprBG.getContentSize().width * m_sprBG.getScaleX() - 10 * G.SCALE_X;
		m_fBG1PosX = m_fOneBGSizeX;
		m_fBG2PosX = m_fOneBGSizeX * 2;	
		
		m_nIndex1 = 0;
		m_nIndex2 = 1;		
	}
	
	@Override
	public void draw(GL10 gl)
	{	
		// The x value turns a right edge into a centre for the centred anchor; the y value puts
		// the bottom edge at 0.
		m_sprBG.setPosition(CGPoint.ccp(m_fBG1PosX-m_fOneBGSizeX/2,m_sprBG.getContentSize().height * m_sprBG.getScaleY() / 2));
		m_sprBG.visit(gl);
		
		m_sprBG.setPosition(CGPoint.ccp(m_fBG2PosX-m_fOneBGSizeX/2,m_sprBG.getContentSize().height * m_sprBG.getScaleY() / 2));
		m_sprBG.visit(gl);
		
		return;
	}
}
