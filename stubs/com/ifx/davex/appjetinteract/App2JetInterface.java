/*
 * Stand-in for the app configuration that the IDE's code-generation host hands to each template.
 * The host cannot be had here, so this class answers the templates' questions from a map of URI to
 * value, kept in the map's order. It holds only the members that the templates call.
 */
package com.ifx.davex.appjetinteract;

import java.util.ArrayList;
import java.util.Map;

public class App2JetInterface
{
  private final Map<String, String> values;

  public App2JetInterface(Map<String, String> values)
  {
    this.values = values;
  }

  /**
   * The instance URIs under appBaseUri, each once, in map order: the base plus the path segment
   * that follows it in a key, so app/io003/0/pin1 gives app/io003/0.
   */
  public ArrayList<String> getApps(String appBaseUri)
  {
    ArrayList<String> apps = new ArrayList<String>();
    for (String uri : values.keySet())
    {
      if (uri.startsWith(appBaseUri) && uri.length() > appBaseUri.length())
      {
        int end = uri.indexOf('/', appBaseUri.length());
        String app = end < 0 ? uri : uri.substring(0, end);
        if (!apps.contains(app))
        {
          apps.add(app);
        }
      }
    }
    return apps;
  }

  public String getMappedUri(String uri)
  {
    return values.get(uri);
  }

  public String getAppVersion(String appBaseUri)
  {
    return values.get(appBaseUri);
  }

  public Integer getIntegerValue(String uri)
  {
    String value = values.get(uri);
    return value == null ? null : Integer.valueOf(value);
  }
}
