package cn.egame.terminal.paysdk;

import java.util.Map;

/**
 * Stand-in for the egame billing SDK's result listener.
 */
public interface EgamePayListener {
	void paySuccess(Map map);

	void payFailed(Map map, int code);

	void payCancel(Map map);
}
