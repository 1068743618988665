/*
 * ResponseMgpAuthentication adds a token and a seed string to the status reply.
 */
package com.melletor.mgp.dto.response;

public class ResponseMgpAuthentication extends Response
{
  private String token;

  private String seed;

  public void setToken(String token)
  {
	this.token = token;
  }

  public void setSeed(String seed)
  {
	this.seed = seed;
  }

  public String getToken()
  {
	return token;
  }

  public String getSeed()
  {
	return seed;
  }

  @Override
  public String toString()
  {
	// Prints only token and seed; the inherited code and description are left out.
	return "ResponseMgpAuthentication{" + "token='" + token + '\'' + ", seed='" + seed + '\'' + '}';
  }
}
