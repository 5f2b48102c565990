/*
 * Asks a release feed whether a newer version exists. updateNeeded fetches the feed with 5-second
 * timeouts, takes the first item's title and link, and compares the version in the title with the
 * plug-in's own. Any version that differs counts as an update. Any failure is logged and gives
 * false.
 */
package me.Cro007.custom;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class UpdateChecker {

	main plugin;
	String url;
	String version;
	String link;
	
	public UpdateChecker(main plugin, String url){
		this.plugin = plugin;
		this.url = url;
	}
	
	public boolean updateNeeded(){
		try {
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (InputStream input = connection.getInputStream()) {
				Element item = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input).getElementsByTagName("item").item(0);
				String title = item.getElementsByTagName("title").item(0).getTextContent();
				// 'CustomLinks v1.2' becomes '1.2'; a title without digits is kept whole, because
				// the pattern then matches nothing.
				version = title.replaceAll(".*?(\\d+(\\.\\d+)*).*", "$1");
				link = item.getElementsByTagName("link").item(0).getTextContent();
			}
			return !version.equals(plugin.getDescription().getVersion());
		} catch (Exception e) {
			plugin.getLogger().warning("Could not check for updates: " + e);
			return false;
		}
	}
	
	public String getVersion(){
		return version;
	}
	
	public String getLink(){
		return link;
	}
}
