package com.dorlatra.tri_player_music.stubs;

import com.dorlatra.tri_player_music.model.Track;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

// Stand-in for the Jamendo and SoundCloud web APIs: a call gets the tracks it asks for (a group by a track's id)
public class WebApiStub implements HttpHandler {

	private final Track[] mTracks;

	public WebApiStub(Track... tracks) throws IOException {
		mTracks = tracks;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		for (String api : new String[] { "jamendo", "soundcloud" }) {
			System.setProperty(api + ".url", url + "/" + api);
		}
	}

	public void handle(HttpExchange exchange) throws IOException {
		String call = exchange.getRequestURI().toString(), found = "";
		String ask = call.replaceAll(".*?((tags|genres|artist_id|album_id)=[^&]*|(users|groups)/[^/]*).*", "$1");
		boolean jamendo = call.startsWith("/jamendo/");
		for (Track track : mTracks) {
			if (String.format("|tags=%1$s|genres=%1$s|artist_id=%2$s|users/%2$s|album_id=%3$s|groups/%4$s|", track.getGenre(), track.getArtistId(),
					track.getAlbumId(), track.getId()).contains("|" + ask + "|")) {
				// Each item holds only its name (Jamendo) or title (SoundCloud), unlike the real
				// APIs, whose track records carry many more fields.
				found += (found.isEmpty() ? "{\"" : ",{\"") + (jamendo ? "name" : "title") + "\":\"" + track.getName() + "\"}";
			}
		}
		byte[] body = (jamendo ? "{\"results\":[" + found + "]}" : "[" + found + "]").getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
