/*
 * Plain getters and setters with no validation; until a setter runs, uid reads 0 and both strings
 * read null. A second login updates this same instance in place rather than replacing it.
 */
package com.jalvedex.game;

/**
 * The logged-in player: uid, session key and nickname, filled by EngineManager.loginSuccess.
 */
public class GameSession {
	private int uid;
	private String sessionKey;
	private String nickname;

	public int getUID() {
		return uid;
	}
	public void setUID(int uid) {
		this.uid = uid;
	}
	public String getSessionKey() {
		return sessionKey;
	}
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
