// Stand-in for the app's server, used in the tests and by the README's run command: the raw facts of
// data.json (leagues, teams, matches, news; dates as day offsets from the day it runs) and every
// JSON answer computed from them and the request's parameters. Keys, values and header rows follow
// what each caller in src/main/java parses (see shared/inventory/endpoints.md).
package server;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Data {
    static final String IMG = "http://matchdata.example/assets/images/";
    static final String EVENT_IMG = "http://statsapp.example/app/events/";
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    static final DateTimeFormatter LONG = DateTimeFormatter.ofPattern("EEE, dd MMMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter NEWS = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.ENGLISH);
    /** The [home, away] pairs a match may have; a missing one means "not known". */
    static final String[] PAIRS = {"goals", "htGoals", "corners", "htCorners", "yellow", "red", "possession",
            "shotsOn", "shotsOff", "attacks", "dangerous", "penalties"};
    /** Keys of a row of a league's matches of a day and of the live list (new endpoints 2 and 3). */
    static final String[] DAY_KEYS = {"ID", "Data", "Orario", "Status", "Home", "Away", "HomeGol", "AwayGol",
            "HomeCorner", "AwayCorner", "HomeRC", "AwayRC", "HomeFlag", "AwayFlag", "Tipo", "IdLega", "NameLega", "FlagLega"};

    static final class League {
        int id;
        String name, nation, flag, img;
    }

    static final class Team {
        int id, league;
        String name, img;
    }

    static final class Event {
        int id, minute;
        String type, player; // GOAL, CORNER, YELLOW or RED; player is null for corners
        boolean home;
    }

    static final class Match {
        int id, league, day, minute, home, away;
        String time, state; // state: TEMP, LIVE or RESULT
        final Map<String, int[]> pairs = new LinkedHashMap<>();
        final List<Event> events = new ArrayList<>();
        JSONObject lineups;
        JSONArray odds;

        int[] p(String key) {
            return pairs.get(key);
        }

        LocalDate date() {
            return LocalDate.now().plusDays(day);
        }

        boolean is(String s) {
            return state.equals(s);
        }

        boolean has(int team) {
            return home == team || away == team;
        }

        boolean before(Match o) {
            return day < o.day || day == o.day && time.compareTo(o.time) < 0;
        }

        String status() {
            return is("TEMP") ? time : is("LIVE") ? minute + "'" : "FT";
        }
    }

    final Map<Integer, League> leagues = new LinkedHashMap<>();
    final Map<Integer, Team> teams = new LinkedHashMap<>();
    final Map<Integer, Match> matches = new LinkedHashMap<>(); // by day and kick-off
    final List<JSONObject> news = new ArrayList<>();

    Data(InputStream in) throws Exception {
        JSONObject root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        for (JSONObject o : objects(root.getJSONArray("leagues"))) {
            League l = new League();
            l.id = o.getInt("id");
            l.name = o.getString("name");
            l.nation = o.getString("nation");
            l.flag = o.getString("flag");
            l.img = o.getString("img");
            leagues.put(l.id, l);
        }
        for (JSONObject o : objects(root.getJSONArray("teams"))) {
            Team t = new Team();
            t.id = o.getInt("id");
            t.league = o.getInt("league");
            t.name = o.getString("name");
            t.img = o.getString("img");
            teams.put(t.id, t);
        }
        news.addAll(objects(root.getJSONArray("news")));
        List<Match> list = new ArrayList<>();
        Set<Integer> eventIds = new HashSet<>();
        for (JSONObject o : objects(root.getJSONArray("matches"))) {
            Match m = new Match();
            m.id = o.getInt("id");
            m.league = o.getInt("league");
            m.day = o.getInt("day");
            m.time = o.getString("time");
            m.state = o.getString("state");
            m.minute = o.optInt("minute");
            m.home = o.getInt("home");
            m.away = o.getInt("away");
            for (String k : PAIRS) {
                JSONArray a = o.optJSONArray(k);
                if (a != null) m.pairs.put(k, new int[] {a.getInt(0), a.getInt(1)});
            }
            JSONArray evs = o.optJSONArray("events");
            for (JSONObject e : evs == null ? List.<JSONObject>of() : objects(evs)) {
                Event ev = new Event();
                ev.id = e.getInt("id");
                ev.minute = e.getInt("minute");
                ev.type = e.getString("type");
                ev.home = e.getString("side").equals("home");
                ev.player = e.has("player") ? e.getString("player") : null;
                m.events.add(ev);
                if (ev.id <= 0 || !eventIds.add(ev.id)) throw new IllegalStateException("event id " + ev.id + " is 0 or repeated");
            }
            m.lineups = o.optJSONObject("lineups");
            m.odds = o.optJSONArray("odds");
            if (m.id < 4) throw new IllegalStateException("match ids 0-3 are header rows in the lists");
            if (!m.is("TEMP") && m.p("goals") == null) throw new IllegalStateException("match " + m.id + " has no score");
            list.add(m);
        }
        for (Match m : list) {
            if (eventIds.contains(htId(m)) || eventIds.contains(ftId(m))) throw new IllegalStateException("event id clash in " + m.id);
        }
        list.sort(Comparator.comparingInt((Match m) -> m.day).thenComparing(m -> m.time));
        for (Match m : list) matches.put(m.id, m);
    }

    /** The answer to path with query q: a JSONArray or JSONObject, or null for "404". */
    Object answer(String path, Map<String, String> q) throws JSONException {
        int id = num(q.get("id"));
        Match m = matches.get(id);
        Team t = teams.get(id);
        LocalDate date = date(q.get("date"));
        JSONArray none = new JSONArray();
        switch (path) {
            // standings: 1-3 by match id, 4 by league id (full image URLs), 5 by team id (image file names)
            case "/app/classifica_gara.php": case "/app/classifica_gara_live.php": case "/app/classifica_temp.php":
                return m == null ? none : standings(m.league, true);
            case "/app/load_classifica_lega.php": return standings(id, true);
            case "/app/load_classifica_team.php": return t == null ? none : standings(t.league, false);
            // 6-8: each team's last matches and head to head
            case "/app/partite_gara.php": case "/app/partite_gara_live.php": case "/app/matches_temp.php":
                return m == null ? none : related(m);
            case "/app/buffer_partite_lega.php": return leagueResults(id);
            case "/app/elenco_match_squadra_quater.php": return t == null ? none : teamResults(t.id, date);
            case "/app/schedule_match_squadra.php": return t == null ? none : teamSchedule(t.id);
            // 12-14 (only info_gara_temp shows odds)
            case "/app/info_gara.php": case "/app/info_gara_live.php": return m == null ? none : info(m, false);
            case "/app/info_gara_temp.php": return m == null ? none : info(m, true);
            case "/app/dettagli_gara.php": case "/app/dettagli_gara_live.php": return m == null ? none : details(m);
            case "/app/eventi_gara.php": case "/app/eventi_gara_live.php": return m == null ? none : events(m);
            case "/app/formazioni_gara_live.php": return m == null ? none : lineups(m);
            // no line-ups: 404 leaves the grid blank
            case "/app/buffer_lineup.php": return m == null || m.lineups == null ? null : lineupGrid(m);
            case "/app/stats_gara.php": return m == null ? none : preMatch(m);
            // 22-24: per-team averages of the league of the id (a league, match or team id)
            case "/stats/load_gol_stats.php": return teamAverages(id, x -> x.p("goals"));
            case "/data/load_corner_stats.php": return teamAverages(id, x -> x.p("corners"));
            case "/data/load_card_stats.php": return teamAverages(id, x -> sum(x.p("yellow"), x.p("red")));
            case "/scores/get_match_updates.php": return m == null ? null : updates(m);
            // lists that had no URL in the first commit
            case "/app/elenco_leghe.php": return date == null ? none : competitions(date);
            case "/app/partite_lega.php": return date == null ? none : leagueDay(id, date);
            case "/app/partite_live.php": return date == null ? none : liveMatches(date);
            case "/app/elenco_news.php": return newsList();
            case "/app/elenco_squadre.php": return teamList();
            default: return null;
        }
    }

    // ---- standings (1-5)

    JSONArray standings(int league, boolean fullImg) throws JSONException {
        List<int[]> table = new ArrayList<>(); // team, played, won, drawn, lost, for, against, points
        for (Team t : teams.values()) {
            if (t.league != league) continue;
            int[] r = {t.id, 0, 0, 0, 0, 0, 0, 0};
            for (Match m : finished(x -> x.has(t.id))) {
                int[] g = m.p("goals");
                int f = g[m.home == t.id ? 0 : 1], a = g[m.home == t.id ? 1 : 0];
                r[1]++;
                r[f > a ? 2 : f == a ? 3 : 4]++;
                r[5] += f;
                r[6] += a;
            }
            r[7] = 3 * r[2] + r[3];
            table.add(r);
        }
        table.sort(Comparator.<int[]>comparingInt(r -> -r[7]).thenComparingInt(r -> r[6] - r[5])
                .thenComparingInt(r -> -r[5]).thenComparing(r -> teams.get(r[0]).name));
        JSONArray out = new JSONArray();
        int pos = 0;
        for (int[] r : table) {
            Team t = teams.get(r[0]);
            out.put(row("Pos", ++pos, "IMG", fullImg ? IMG + t.img : t.img, "Squadra", t.name, "Info", t.id,
                    "Punti", r[7], "Giocate", r[1], "Vinte", r[2], "Pareggiate", r[3], "Perse", r[4], "FattiG", r[5], "SubitiG", r[6]));
        }
        return out;
    }

    // ---- match lists (6-11)

    /** Sections "0" home team's last matches, "1" away team's, "2" head to head (empty ones left out). */
    JSONArray related(Match m) throws JSONException {
        JSONArray out = new JSONArray();
        section(out, "0", name(m.home) + " - last matches", teamImg(m.home), last(m, x -> x.has(m.home)));
        section(out, "1", name(m.away) + " - last matches", teamImg(m.away), last(m, x -> x.has(m.away)));
        section(out, "2", "Head to head", leagueImg(m.league), last(m, x -> x.has(m.home) && x.has(m.away)));
        return out;
    }

    private List<Match> last(Match m, Predicate<Match> p) {
        List<Match> ms = finished(x -> x.before(m) && p.test(x));
        return reversed(ms).stream().limit(5).collect(Collectors.toList());
    }

    private void section(JSONArray out, String id, String title, String img, List<Match> ms) throws JSONException {
        if (ms.isEmpty()) return;
        out.put(row("ID", id, "Data", title, "Home", "", "Away", "", "HomeGol", "", "AwayGol", "", "HomeCorner", "",
                "AwayCorner", "", "img", img, "tipo", "INTESTAZIONE"));
        for (Match x : ms) {
            out.put(row("ID", x.id, "Data", x.date().format(DMY), "Home", name(x.home), "Away", name(x.away),
                    "HomeGol", x.p("goals")[0], "AwayGol", x.p("goals")[1], "HomeCorner", pair(x, "corners", 0, "-1"),
                    "AwayCorner", pair(x, "corners", 1, "-1"), "img", leagueImg(x.league), "tipo", "GARA"));
        }
    }

    /** A league's finished matches, latest day first, each day after a header row with ID "0". */
    JSONArray leagueResults(int league) throws JSONException {
        Map<Integer, List<Match>> days = new TreeMap<>(Comparator.reverseOrder());
        for (Match m : finished(x -> x.league == league)) days.computeIfAbsent(m.day, k -> new ArrayList<>()).add(m);
        JSONArray out = new JSONArray();
        for (List<Match> ms : days.values()) {
            out.put(row("ID", "0", "Data", ms.get(0).date().format(LONG), "Home", "", "Away", "", "HomeGol", "", "AwayGol", "",
                    "HomeCorner", "", "AwayCorner", "", "Tipo", "GIORNO"));
            for (Match m : ms) {
                out.put(row("ID", m.id, "Data", m.time, "Home", name(m.home), "Away", name(m.away), "HomeGol", m.p("goals")[0],
                        "AwayGol", m.p("goals")[1], "HomeCorner", pair(m, "corners", 0, "-1"), "AwayCorner", pair(m, "corners", 1, "-1"),
                        "Tipo", "GARA"));
            }
        }
        return out;
    }

    /** A team's finished matches up to date (all when no date), latest first; flags are image file names. */
    JSONArray teamResults(int team, LocalDate date) throws JSONException {
        JSONArray out = new JSONArray();
        for (Match m : reversed(finished(x -> x.has(team) && (date == null || !x.date().isAfter(date))))) {
            out.put(row("ID", m.id, "Data", m.date().format(DMY), "Home", name(m.home), "Away", name(m.away),
                    "HomeGol", m.p("goals")[0], "AwayGol", m.p("goals")[1], "HomeCorner", pair(m, "corners", 0, "-"),
                    "AwayCorner", pair(m, "corners", 1, "-"), "Tipo", m.state, "HomeFlag", teams.get(m.home).img,
                    "AwayFlag", teams.get(m.away).img));
        }
        return out;
    }

    /** A team's matches not finished yet (live and scheduled), soonest first. */
    JSONArray teamSchedule(int team) throws JSONException {
        JSONArray out = new JSONArray();
        for (Match m : matches.values()) {
            if (m.is("RESULT") || !m.has(team)) continue;
            League l = leagues.get(m.league);
            out.put(row("ID", m.id, "Data", m.date().format(DMY), "Orario", m.time, "DataC", m.date().toString(),
                    "Home", name(m.home), "Away", name(m.away), "HomeGol", pair(m, "goals", 0, ""), "AwayGol", pair(m, "goals", 1, ""),
                    "HomeCorner", pair(m, "corners", 0, ""), "AwayCorner", pair(m, "corners", 1, ""), "Tipo", m.state,
                    "HomeFlag", teams.get(m.home).img, "AwayFlag", teams.get(m.away).img,
                    "id_lega", l.id, "name_lega", l.name, "flag_lega", l.flag));
        }
        return out;
    }

    // ---- one match (12-21, 25)

    /** Header row, then per half its score and goals; a scheduled match gets its odds instead (info_gara_temp only). */
    JSONArray info(Match m, boolean withOdds) throws JSONException {
        League l = leagues.get(m.league);
        JSONArray out = new JSONArray();
        out.put(infoRow(m, "PARTITA", m.date().format(DMY) + " " + m.time, l.flag, l.name, name(m.home), pair(m, "goals", 0, "-"),
                name(m.away), pair(m, "goals", 1, "-"), teamImg(m.home), teamImg(m.away), m.status()));
        if (m.is("TEMP")) {
            if (withOdds && m.odds != null) {
                String[] signs = {"1", "X", "2"};
                for (int i = 0; i < m.odds.length() && i < 3; i++) {
                    out.put(infoRow(m, "ODD", "", "quota", signs[i] + "  " + m.odds.getString(i), "", "", "", "", "", "", ""));
                }
            }
            return out;
        }
        boolean second = m.is("RESULT") || m.minute > 45;
        int[] g = m.p("goals"), ht = second ? m.p("htGoals") : g;
        out.put(infoRow(m, "TEMPO", "", "", "1st Half", "", "", "", "", "", "", ht[0] + " - " + ht[1]));
        goalRows(out, m, true);
        if (second) {
            out.put(infoRow(m, "TEMPO", "", "", "2nd Half", "", "", "", "", "", "", (g[0] - ht[0]) + " - " + (g[1] - ht[1])));
            goalRows(out, m, false);
        }
        return out;
    }

    private void goalRows(JSONArray out, Match m, boolean firstHalf) throws JSONException {
        for (Event e : m.events) {
            if (!e.type.equals("GOAL") || (e.minute <= 45) != firstHalf) continue;
            out.put(infoRow(m, e.home ? "GOL HOME" : "GOL AWAY", "", "pallone", e.minute + "'", e.home ? e.player : "", "",
                    e.home ? "" : e.player, "", "", "", ""));
        }
    }

    private static JSONObject infoRow(Match m, String tipo, String orario, String legaFlag, String legaName, String home,
                                      Object homeGol, String away, Object awayGol, String homeFlag, String awayFlag, String status)
            throws JSONException {
        return row("id", m.id, "orario", orario, "legaFlag", legaFlag, "legaName", legaName, "home", home, "homeGol", homeGol,
                "away", away, "awayGol", awayGol, "homeFlag", homeFlag, "awayFlag", awayFlag, "status", status, "tipo", tipo);
    }

    /** Statistics: every value numeric (the adapters parse them as doubles), "-1" = not known. */
    JSONArray details(Match m) throws JSONException {
        League l = leagues.get(m.league);
        JSONObject o = row("id", m.id, "orario", m.date().format(DMY) + " " + m.time, "legaFlag", l.flag, "legaName", l.name,
                "home", name(m.home), "homeGol", pair(m, "goals", 0, "0"), "away", name(m.away), "awayGol", pair(m, "goals", 1, "0"),
                "homeFlag", teamImg(m.home), "awayFlag", teamImg(m.away), "status", m.status());
        String[][] keys = {{"htGoals", "homeGolHT", "awayGolHT"}, {"corners", "homeCK", "awayCK"}, {"htCorners", "homeCKHT", "awayCKHT"},
                {"possession", "home_possesso", "away_possesso"}, {"penalties", "home_rigori", "away_rigori"},
                {"yellow", "home_yc", "away_yc"}, {"red", "home_rc", "away_rc"}, {"shotsOn", "home_on", "away_on"},
                {"shotsOff", "home_off", "away_off"}, {"attacks", "home_att", "away_att"}, {"dangerous", "home_att_p", "away_att_p"}};
        for (String[] k : keys) {
            o.put(k[1], pair(m, k[0], 0, "-1"));
            o.put(k[2], pair(m, k[0], 1, "-1"));
        }
        return new JSONArray().put(o);
    }

    JSONArray events(Match m) throws JSONException {
        JSONArray out = new JSONArray();
        for (Event e : m.events) {
            String who = e.player == null ? "" : " - " + e.player;
            out.put(row("eventoFlag", EVENT_IMG + e.type.toLowerCase(Locale.ROOT) + ".png",
                    "eventoText", e.minute + "' " + label(e) + who + " (" + name(e.home ? m.home : m.away) + ")"));
        }
        return out;
    }

    /** Team names, then starters and substitutes side by side (only INTESTAZIONE, NAMES and TITOLARI rows). */
    JSONArray lineups(Match m) throws JSONException {
        JSONArray out = new JSONArray();
        out.put(row("Tipo", "NAMES", "TipoTesto", "", "HomeFlag", "", "HomeText", name(m.home), "AwayFlag", "", "AwayText", name(m.away)));
        if (m.lineups == null) return out;
        String[][] blocks = {{"Starting Lineups", "home", "away"}, {"Substitutes", "homeSubs", "awaySubs"}};
        for (String[] b : blocks) {
            JSONArray h = m.lineups.getJSONArray(b[1]), a = m.lineups.getJSONArray(b[2]);
            out.put(row("Tipo", "INTESTAZIONE", "TipoTesto", b[0], "HomeFlag", "", "HomeText", "", "AwayFlag", "", "AwayText", ""));
            for (int i = 0; i < Math.max(h.length(), a.length()); i++) {
                out.put(row("Tipo", "TITOLARI", "TipoTesto", "", "HomeFlag", i < h.length() ? teamImg(m.home) : "",
                        "HomeText", h.optString(i, ""), "AwayFlag", i < a.length() ? teamImg(m.away) : "", "AwayText", a.optString(i, "")));
            }
        }
        return out;
    }

    /** One object: pitch slots 1-16 (home) and 17-32 (away) as shirt number + name, JSON null when unused; H1-12/A1-12 the benches. */
    JSONArray lineupGrid(Match m) throws JSONException {
        JSONObject o = new JSONObject();
        String[][] sides = {{"home", "homeSubs", "H"}, {"away", "awaySubs", "A"}};
        for (int s = 0; s < 2; s++) {
            JSONArray xi = m.lineups.getJSONArray(sides[s][0]), subs = m.lineups.getJSONArray(sides[s][1]);
            for (int i = 0; i < 16; i++) {
                String p = xi.optString(i, null), slot = String.valueOf(s * 16 + i + 1);
                o.put(slot, p == null ? JSONObject.NULL : p.split(" ", 2)[0]);
                o.put(slot + "_text", p == null ? JSONObject.NULL : p.split(" ", 2)[1]);
            }
            for (int i = 0; i < 12; i++) o.put(sides[s][2] + (i + 1), subs.optString(i, ""));
        }
        return new JSONArray().put(o);
    }

    /** Pre-match averages of goals and corners from both teams' matches finished before this one. */
    JSONArray preMatch(Match m) throws JSONException {
        League l = leagues.get(m.league);
        JSONObject o = row("id", m.id, "orario", m.date().format(DMY) + " " + m.time, "legaFlag", l.flag, "legaName", l.name,
                "home", name(m.home), "away", name(m.away), "homeFlag", teamImg(m.home), "awayFlag", teamImg(m.away));
        List<Match> hm = finished(x -> x.before(m) && x.has(m.home)), am = finished(x -> x.before(m) && x.has(m.away));
        for (String[] k : new String[][] {{"Gol", "goals"}, {"Corner", "corners"}}) {
            Function<Match, int[]> f = x -> x.p(k[1]);
            String[] ht = avg(hm, m.home, 0, f), hh = avg(hm, m.home, 1, f), at = avg(am, m.away, 0, f), aa = avg(am, m.away, 2, f);
            String[] kinds = {"", "Fatti", "Concessi"};
            for (int i = 0; i < 3; i++) {
                o.put("home" + kinds[i] + "Tot" + k[0], ht[i]);
                o.put("away" + kinds[i] + "Tot" + k[0], at[i]);
                o.put("home" + kinds[i] + "Casa" + k[0], hh[i]);
                o.put("away" + kinds[i] + "Fuori" + k[0], aa[i]);
            }
        }
        return new JSONArray().put(o);
    }

    /** Per team of the league: averages of a stat overall, at home and away (total, for, against). */
    JSONArray teamAverages(int id, Function<Match, int[]> f) throws JSONException {
        Integer league = leagues.containsKey(id) ? Integer.valueOf(id) : matches.containsKey(id) ? Integer.valueOf(matches.get(id).league)
                : teams.containsKey(id) ? Integer.valueOf(teams.get(id).league) : null;
        JSONArray out = new JSONArray();
        for (Team t : teams.values()) {
            if (league == null || t.league != league) continue;
            List<Match> ms = finished(x -> x.has(t.id));
            String[] all = avg(ms, t.id, 0, f), home = avg(ms, t.id, 1, f), away = avg(ms, t.id, 2, f);
            out.put(row("ID", t.id, "Squadra", t.name, "IMG", IMG + t.img, "Totali", all[0], "Fatti", all[1], "Subiti", all[2],
                    "TotaliC", home[0], "FattiC", home[1], "SubitiC", home[2], "TotaliT", away[0], "FattiT", away[1], "SubitiT", away[2]));
        }
        return out;
    }

    /**
     * get_match_updates: data + eventi as UpdateFavoritesService parses them. A finished match reads
     * as type LIVE, time FT with a "Full Time" event (the service acts only on LIVE answers and marks
     * the favourite RESULT on that event); a scheduled one as TEMP with no events.
     */
    JSONObject updates(Match m) throws JSONException {
        boolean temp = m.is("TEMP");
        JSONObject data = row("type", temp ? "TEMP" : "LIVE", "time", m.status(),
                "home_gol", pair(m, "goals", 0, "0"), "away_gol", pair(m, "goals", 1, "0"),
                "home_corner", pair(m, "corners", 0, temp ? "0" : "-"), "away_corner", pair(m, "corners", 1, temp ? "0" : "-"),
                "home_red", pair(m, "red", 0, "0"), "away_red", pair(m, "red", 1, "0"));
        JSONArray eventi = new JSONArray();
        boolean second = m.is("RESULT") || m.minute > 45, htDone = false;
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Event e : m.events) {
            if (second && !htDone && e.minute > 45) htDone = halfTime(eventi, m);
            int n = count.merge(e.type, 1, Integer::sum);
            String who = e.player == null ? name(e.home ? m.home : m.away) : e.player + " (" + name(e.home ? m.home : m.away) + ")";
            eventi.put(new JSONObject().put("id", e.id).put("text", e.minute + "' - " + ordinal(n) + " " + label(e) + " - " + who));
        }
        if (second && !htDone) halfTime(eventi, m);
        if (m.is("RESULT")) {
            int[] g = m.p("goals");
            eventi.put(new JSONObject().put("id", ftId(m)).put("text", "Score After Full Time - " + g[0] + "-" + g[1]));
        }
        return new JSONObject().put("data", data).put("eventi", eventi);
    }

    private boolean halfTime(JSONArray eventi, Match m) throws JSONException {
        int[] ht = m.p("htGoals");
        eventi.put(new JSONObject().put("id", htId(m)).put("text", "Score After First Half - " + ht[0] + "-" + ht[1]));
        return true;
    }

    private static int htId(Match m) {
        return m.id * 100 + 98;
    }

    private static int ftId(Match m) {
        return m.id * 100 + 99;
    }

    // ---- lists with no URL in the first commit (contract endpoints 1-5)

    JSONArray competitions(LocalDate date) throws JSONException {
        JSONArray out = new JSONArray();
        for (League l : leagues.values()) {
            List<Match> ms = onDay(l.id, date);
            long live = ms.stream().filter(m -> m.is("LIVE")).count();
            if (!ms.isEmpty()) {
                out.put(row("ID", l.id, "Name", l.name, "Nation", l.nation, "Flag", l.flag, "Num", ms.size(), "NumLive", live));
            }
        }
        return out;
    }

    JSONArray leagueDay(int league, LocalDate date) throws JSONException {
        List<Match> ms = onDay(league, date);
        JSONArray out = new JSONArray();
        if (ms.isEmpty()) return out;
        out.put(blankDayRow().put("ID", "0").put("Orario", date.format(LONG)));
        for (Match m : ms) out.put(dayRow(m));
        return out;
    }

    JSONArray liveMatches(LocalDate date) throws JSONException {
        JSONArray out = new JSONArray();
        for (League l : leagues.values()) {
            List<Match> live = onDay(l.id, date).stream().filter(m -> m.is("LIVE")).collect(Collectors.toList());
            if (live.isEmpty()) continue;
            out.put(blankDayRow().put("ID", "0").put("Tipo", "INTESTAZIONE").put("Home", l.name).put("HomeFlag", IMG + l.img));
            for (Match m : live) out.put(dayRow(m));
        }
        return out;
    }

    private JSONObject dayRow(Match m) throws JSONException {
        League l = leagues.get(m.league);
        int[] red = m.p("red");
        return row("ID", m.id, "Data", m.date().toString(), "Orario", m.time, "Status", m.status(), "Home", name(m.home),
                "Away", name(m.away), "HomeGol", pair(m, "goals", 0, ""), "AwayGol", pair(m, "goals", 1, ""),
                "HomeCorner", pair(m, "corners", 0, ""), "AwayCorner", pair(m, "corners", 1, ""),
                "HomeRC", red == null || red[0] == 0 ? "" : red[0], "AwayRC", red == null || red[1] == 0 ? "" : red[1],
                "HomeFlag", teamImg(m.home), "AwayFlag", teamImg(m.away), "Tipo", m.state,
                "IdLega", l.id, "NameLega", l.name, "FlagLega", l.flag);
    }

    private static JSONObject blankDayRow() throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : DAY_KEYS) o.put(k, "");
        return o;
    }

    JSONArray newsList() throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject n : news) {
            LocalDate d = LocalDate.now().plusDays(n.getInt("day"));
            out.put(row("Title", n.getString("title"), "Description", n.getString("description"),
                    "Url", "<a href=\"" + n.getString("link") + "\">Read more</a>", "PubDate", d.format(NEWS) + " " + n.getString("time"),
                    "UrlImage", IMG + n.getString("img")));
        }
        return out;
    }

    JSONArray teamList() throws JSONException {
        JSONArray out = new JSONArray();
        List<Team> ts = new ArrayList<>(teams.values());
        ts.sort(Comparator.comparing(t -> t.name));
        for (Team t : ts) out.put(row("ID", t.id, "Nome", t.name, "Img", IMG + t.img));
        return out;
    }

    // ---- helpers

    private List<Match> finished(Predicate<Match> p) {
        return matches.values().stream().filter(m -> m.is("RESULT") && p.test(m)).collect(Collectors.toList());
    }

    private List<Match> onDay(int league, LocalDate date) {
        return matches.values().stream().filter(m -> m.league == league && m.date().equals(date)).collect(Collectors.toList());
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        java.util.Collections.reverse(r);
        return r;
    }

    /** Averages over team's matches in ms (where: 0 all, 1 at home, 2 away) of the total, for and against of f; "-" when none. */
    private static String[] avg(List<Match> ms, int team, int where, Function<Match, int[]> f) {
        double n = 0, mine = 0, theirs = 0;
        for (Match m : ms) {
            int[] v = f.apply(m);
            boolean home = m.home == team;
            if (v == null || where == 1 && !home || where == 2 && home) continue;
            n++;
            mine += v[home ? 0 : 1];
            theirs += v[home ? 1 : 0];
        }
        if (n == 0) return new String[] {"-", "-", "-"};
        return new String[] {fmt((mine + theirs) / n), fmt(mine / n), fmt(theirs / n)};
    }

    private static String fmt(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    private static int[] sum(int[] a, int[] b) {
        return a == null || b == null ? null : new int[] {a[0] + b[0], a[1] + b[1]};
    }

    private static String pair(Match m, String key, int side, String unknown) {
        int[] v = m.p(key);
        return v == null ? unknown : String.valueOf(v[side]);
    }

    private static String label(Event e) {
        switch (e.type) {
            case "GOAL": return "Goal";
            case "CORNER": return "Corner";
            case "YELLOW": return "Yellow Card";
            case "RED": return "Red Card";
            default: return e.type;
        }
    }

    private static String ordinal(int n) {
        String suffix = n % 100 >= 11 && n % 100 <= 13 ? "th" : n % 10 == 1 ? "st" : n % 10 == 2 ? "nd" : n % 10 == 3 ? "rd" : "th";
        return n + suffix;
    }

    private String name(int team) {
        return teams.get(team).name;
    }

    private String teamImg(int team) {
        return IMG + teams.get(team).img;
    }

    private String leagueImg(int league) {
        return IMG + leagues.get(league).img;
    }

    /** A row with the given keys in order; every value as a string (getString and getInt both read those). */
    static JSONObject row(Object... kv) throws JSONException {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], String.valueOf(kv[i + 1]));
        return o;
    }

    static List<JSONObject> objects(JSONArray a) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** yyyy-MM-dd; today when absent, null when unreadable. */
    static LocalDate date(String s) {
        try {
            return s == null || s.isEmpty() ? LocalDate.now() : LocalDate.parse(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
