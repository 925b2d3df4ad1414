<?php
// Server replacement (a stand-in for the app's own server): shared helpers of the handlers.
//
// The database connection, reading POST keys, the session check, and one function per row shape
// that several endpoints return (the poem record of the feeds, a person, a story strip entry, the
// signed-in member). Only helpers live here: the router takes every function the files in
// handlers/ define as an endpoint.

// The app compares "saat" with the phone's clock, so times are written in the zone of the host
// (TZ, else /etc/localtime), as a phone in the same place would see them.
$bolge = getenv('TZ') ?: (is_link('/etc/localtime') ? preg_replace('#^.*zoneinfo/#', '', readlink('/etc/localtime')) : '');
date_default_timezone_set($bolge !== '' && in_array($bolge, timezone_identifiers_list()) ? $bolge : 'UTC');

// Ad-free premium, as PremiumAl names it. Also the "premium" mark of a member.
const PREMIUM_URUN = '7944721';
// Poems a member may share a day ("2" from siirPaylasG past it). Quotes are not counted.
const SIIR_HAKKI_GUNLUK = 5;
// A poem's feature right (one featured record each), as the app names the product in billing.
const ONE_CIKARMA_URUN = 'one_cikarma';
// Verification mails one member may have sent in a day ("too many requests" past it).
const KOD_SINIRI_GUNLUK = 5;
// Rows a feed or a search returns at most.
const AKIS_SINIRI = 100;
// The nicks MainActivity shows the review buttons to (photo review and message review), compared as
// it compares them (exactly, in this case). The review endpoints (moderation.php) serve only these
// members; they sign up like any member.
const DENETCI_ISIMLERI = ['telriza', 'moderator_a', 'moderator_b', 'moderator_c', 'moderator_d', 'moderator_e', 'moderator_f'];
// Nicks MainActivity gives the editors' menu of a feed row (delete, ban, block, editor's pick);
// the endpoints of that menu answer only them.
const EDITOR_ISIMLERI = ['telriza', 'editor_one', 'editor_two'];
// Coins a watched rewarded video earns (videopcoinkazanekleY).
const VIDEO_PCOIN = 10;

/** The data folder: $TELRIZA_DATA, as the start script passes it on. */
function veriKlasoru(): string
{
    return getenv('TELRIZA_DATA') ?: __DIR__ . '/data';
}

/** The one connection of this request. */
function db(): PDO
{
    static $pdo = null;
    if ($pdo === null) {
        $pdo = new PDO('sqlite:' . veriKlasoru() . '/telriza.db', null, null, [
            PDO::ATTR_ERRMODE => PDO::ERRMODE_EXCEPTION,
            PDO::ATTR_DEFAULT_FETCH_MODE => PDO::FETCH_ASSOC,
            PDO::ATTR_TIMEOUT => 10,
        ]);
    }
    return $pdo;
}

/** Runs one statement with its values bound. */
function sorgu(string $sql, array $degerler = []): PDOStatement
{
    $st = db()->prepare($sql);
    $st->execute($degerler);
    return $st;
}

/** The first row, or null. */
function satir(string $sql, array $degerler = []): ?array
{
    $r = sorgu($sql, $degerler)->fetch();
    return $r === false ? null : $r;
}

/** The first column of the first row, as text ('' when there is none). */
function deger(string $sql, array $degerler = []): string
{
    $r = sorgu($sql, $degerler)->fetchColumn();
    return $r === false || $r === null ? '' : (string) $r;
}

/** A POST key as the app sent it (Volley form body or multipart string part), or $yoksa. */
function post(string $anahtar, string $yoksa = ''): string
{
    return isset($_POST[$anahtar]) && is_string($_POST[$anahtar]) ? $_POST[$anahtar] : $yoksa;
}

function simdi(): string
{
    return date('Y-m-d H:i:s');
}

/** Whether the id and the token the app sent belong together. */
function oturumGecerli(string $kisiId, string $token): bool
{
    return $kisiId !== '' && $token !== ''
        && satir('SELECT 1 FROM uyeler WHERE id = ? AND token = ?', [$kisiId, $token]) !== null;
}

function premiumMu(string $kisiId): bool
{
    return satir('SELECT 1 FROM satinalmalar WHERE kisi_id = ? AND hangi_urun = ?', [$kisiId, PREMIUM_URUN]) !== null;
}

/** The member's stories still shown (the last 24 hours), newest first. */
function aktifHikayeler(string $kisiId): array
{
    return sorgu("SELECT * FROM hikayeler WHERE kisi_id = ? AND baslangic > ? ORDER BY baslangic DESC, id DESC",
        [$kisiId, date('Y-m-d H:i:s', time() - 86400)])->fetchAll();
}

/** '1' while a contest runs. */
function yarismaBasladiMi(): string
{
    return suregelenYarisma() !== null ? '1' : '0';
}

/** The contest running now (id, baslik, baslangic, bitis ...), or null. */
function suregelenYarisma(): ?array
{
    return satir('SELECT * FROM yarismalar WHERE baslangic <= ? AND bitis >= ? ORDER BY baslangic DESC, id DESC LIMIT 1',
        [simdi(), simdi()]);
}

/**
 * Stores a shared record for the member with the given columns (see schema.sql); the record
 * takes the member's chosen font and colour and the current time. Returns its id (hangi_siir).
 */
function siirEkle(string $kisiId, array $sutunlar): string
{
    $uye = satir('SELECT font, renk FROM uyeler WHERE id = ?', [$kisiId]);
    $sutunlar += ['kisi_id' => $kisiId, 'font' => $uye['font'], 'renk' => $uye['renk'], 'saat' => simdi()];
    sorgu('INSERT INTO siirler (' . implode(', ', array_keys($sutunlar)) . ') VALUES ('
        . implode(', ', array_fill(0, count($sutunlar), '?')) . ')', array_values($sutunlar));
    return db()->lastInsertId();
}

/**
 * A type name as the app sends it (in the app's language, or '' for none) as the Turkish and
 * English names the records keep. A name not in the catalogue is kept as it came, for both.
 */
function siirTipi(string $ad): array
{
    $t = $ad === '' ? null : satir('SELECT siir_tip, siir_tip_ing FROM siir_tipleri WHERE siir_tip = ? OR siir_tip_ing = ?', [$ad, $ad]);
    return $t ? [$t['siir_tip'], $t['siir_tip_ing']] : [$ad, $ad];
}

/**
 * The poem record every feed returns (the keys MainActivity fills KayitlarDataY from). $bakan is
 * the member looking ('' for a guest): begendimi, okundumu, favori, dinledimi, isstared and
 * is_super_liked are whether his own row exists. For a repost row, $repoemKisiId is the member who
 * reposted (isim_nick_2 his nick, saat the repost's time); an original has repoem_kisi_id '0'.
 */
function siirSatiri(string $siirId, string $bakan, string $repoemKisiId = '0', string $repoemSaat = ''): ?array
{
    $s = satir("SELECT s.*, u.isim AS kisi_isim, u.tuy,
            (SELECT isim FROM uyeler WHERE id = s.etiket_kisi_id) AS label_user,
            (SELECT COUNT(*) FROM okumalar WHERE siir_id = s.id) AS okuma,
            (SELECT COUNT(*) FROM yorumlar WHERE siir_id = s.id) AS cevap,
            (SELECT COUNT(*) FROM begeniler WHERE siir_id = s.id) AS begeni,
            (SELECT COUNT(*) FROM dinlemeler WHERE siir_id = s.id) AS dinleme,
            (SELECT COUNT(*) FROM yildizlar WHERE siir_id = s.id) AS pstar,
            (SELECT COUNT(*) FROM repoemler WHERE siir_id = s.id) AS repoem_sayi,
            (SELECT COUNT(*) FROM superlikelar WHERE siir_id = s.id) AS super_like,
            EXISTS (SELECT 1 FROM begeniler WHERE siir_id = s.id AND kisi_id = :b) AS begendimi,
            EXISTS (SELECT 1 FROM okumalar WHERE siir_id = s.id AND kisi_id = :b) AS okundumu,
            EXISTS (SELECT 1 FROM favoriler WHERE siir_id = s.id AND kisi_id = :b) AS favori,
            EXISTS (SELECT 1 FROM dinlemeler WHERE siir_id = s.id AND kisi_id = :b) AS dinledimi,
            EXISTS (SELECT 1 FROM yildizlar WHERE siir_id = s.id AND kisi_id = :b) AS isstared,
            EXISTS (SELECT 1 FROM superlikelar WHERE siir_id = s.id AND kisi_id = :b) AS is_super_liked,
            (SELECT hediye_id FROM siir_hediyeleri WHERE siir_id = s.id ORDER BY id DESC LIMIT 1) AS hediye,
            EXISTS (SELECT 1 FROM satinalmalar WHERE kisi_id = s.kisi_id AND hangi_urun = :p) AS premium,
            EXISTS (SELECT 1 FROM destekciler WHERE kisi_id = s.kisi_id) AS destekci,
            EXISTS (SELECT 1 FROM hikayeler WHERE kisi_id = s.kisi_id AND baslangic > :h) AS hikayeCheck
        FROM siirler s JOIN uyeler u ON u.id = s.kisi_id WHERE s.id = :id",
        [':id' => $siirId, ':b' => $bakan, ':p' => PREMIUM_URUN, ':h' => date('Y-m-d H:i:s', time() - 86400)]);
    if ($s === null) {
        return null;
    }
    return array_map('strval', [
        'kisi_id_telriza' => $s['kisi_id'],
        'kisi_isim' => $s['kisi_isim'],
        'isim_nick_2' => $repoemKisiId === '0' ? '' : deger('SELECT isim FROM uyeler WHERE id = ?', [$repoemKisiId]),
        'premium' => $s['premium'],
        'hangi_siir' => $s['id'],
        'siir_tip' => $s['siir_tip'],
        'siir_tip_ing' => $s['siir_tip_ing'],
        'baslik' => $s['baslik'],
        'siir' => $s['siir'],
        'okuma' => $s['okuma'],
        'cevap' => $s['cevap'],
        'begeni' => $s['begeni'],
        'resimyolu' => $s['resimyolu'],
        'baslikg' => $s['baslikg'],
        'siirg' => $s['siirg'],
        'saat' => $repoemSaat !== '' ? $repoemSaat : $s['saat'],
        'tuy' => $s['tuy'],
        'begendimi' => $s['begendimi'],
        'okundumu' => $s['okundumu'],
        'font' => $s['font'],
        'renk' => $s['renk'],
        'ondemi' => $s['ondemi'],
        'favori' => $s['favori'],
        'aktifmi' => $s['hediye'] === null ? '0' : '1',
        'hediye' => $s['hediye'] ?? '0',
        'dinleme' => $s['dinleme'],
        'kayityolu' => sesKaydi($s) === '' ? '' : dosyaUrl(sesKaydi($s)),
        'dinledimi' => $s['dinledimi'],
        'first_label' => $s['first_label'],
        'second_label' => $s['second_label'],
        'third_label' => $s['third_label'],
        'pstar' => $s['pstar'],
        'isstared' => $s['isstared'],
        'yarismaid' => $s['yarismaid'],
        'is_yarisma_siir' => $s['is_yarisma_siir'],
        'hikayeCheck' => $s['hikayeCheck'],
        'videoCheck' => videoAdi($s),
        'wallpaper_poem' => $s['wallpaper_poem'],
        'label_user' => $s['label_user'] ?? '',
        'label_user_id' => $s['etiket_kisi_id'],
        'repoem_kisi_id' => $repoemKisiId,
        'repoem_sayi' => $s['repoem_sayi'],
        'super_like' => $s['super_like'],
        'is_super_liked' => $s['is_super_liked'],
        'feel_state' => $s['feel_state'],
        'siirsoz' => $s['siirsoz'],
        'destekci' => $s['destekci'],
    ]);
}

/**
 * A person as the profile and member lists read one: nick, sentence, marks, presence, and the
 * counts of followed members (takip), followers (takipciler), records (siirSayi) and likes
 * received (begenisayi).
 */
function kisiSatiri(string $kisiId): ?array
{
    $u = satir("SELECT u.*,
            (SELECT COUNT(*) FROM takipler WHERE takip_eden = u.id AND durum = '1') AS takip,
            (SELECT COUNT(*) FROM takipler WHERE takip_edilen = u.id AND durum = '1') AS takipciler,
            (SELECT COUNT(*) FROM siirler WHERE kisi_id = u.id) AS siirSayi,
            (SELECT COUNT(*) FROM begeniler b JOIN siirler s ON s.id = b.siir_id WHERE s.kisi_id = u.id) AS begenisayi
        FROM uyeler u WHERE u.id = ?", [$kisiId]);
    if ($u === null) {
        return null;
    }
    return array_map('strval', [
        'kisi_id_telriza' => $u['id'],
        'kisi_isim' => $u['isim'],
        'cumle' => $u['cumle'],
        'premium' => premiumMu($kisiId) ? '1' : '0',
        'tuy' => $u['tuy'],
        'cevrimici' => $u['cevrimici'],
        'songorulme' => $u['son_gorulme'],
        'hikayeCheck' => aktifHikayeler($kisiId) ? '1' : '0',
        'takip' => $u['takip'],
        'takipciler' => $u['takipciler'],
        'siirSayi' => $u['siirSayi'],
        'begenisayi' => $u['begenisayi'],
    ]);
}

/** The signed-in member as sign-in and sign-up answer it (AcilisEkrani writes it to the preferences). */
function oturumSatiri(array $uye): array
{
    return ['telriza' => [array_map('strval', [
        'kisi_id_telriza' => $uye['id'],
        'isim' => $uye['isim'],
        'cumle' => $uye['cumle'],
        'token' => $uye['token'],
        'reklam' => premiumMu((string) $uye['id']) ? '1' : '0',
    ])]];
}

/**
 * One entry of the story strip over the main feed: a member with stories, his newest story (id,
 * baslangic, its view count gorulme, begendimi whether $bakan liked it), arkmi '1' when he and
 * $bakan follow each other (then a reply may be sent), basladimi whether a contest runs and hikvarmi
 * whether $bakan has a story himself. $kisiId '' gives an empty entry: the strip reads its first
 * two entries in any case, and skips one with no user_id.
 */
function hikayeSatiri(string $kisiId, string $bakan): array
{
    $h = $kisiId === '' ? null : aktifHikayeler($kisiId)[0] ?? null;
    $arkadas = $kisiId !== '' && $kisiId !== $bakan && karsilikliTakipMi($bakan, $kisiId);
    return array_map('strval', [
        'user_id' => $kisiId,
        'isim_nick' => $kisiId === '' ? '' : deger('SELECT isim FROM uyeler WHERE id = ?', [$kisiId]),
        'baslangic' => $h['baslangic'] ?? '',
        'arkmi' => $arkadas ? '1' : '0',
        'id' => $h['id'] ?? '',
        'begendimi' => $h && satir('SELECT 1 FROM hikaye_begeniler WHERE hikaye_id = ? AND kisi_id = ?', [$h['id'], $bakan]) ? '1' : '0',
        'gorulme' => $h ? deger('SELECT COUNT(*) FROM hikaye_gorulmeler WHERE hikaye_id = ?', [$h['id']]) : '0',
        'basladimi' => yarismaBasladiMi(),
        'hikvarmi' => $bakan !== '' && aktifHikayeler($bakan) ? '1' : '0',
    ]);
}

/** The strip's entries for these members, padded with empty entries to two at least. */
function hikayeSeridi(array $kisiler, string $bakan): array
{
    $satirlar = [];
    foreach ($kisiler as $k) {
        $satirlar[] = hikayeSatiri((string) $k, $bakan);
    }
    while (count($satirlar) < 2) {
        $satirlar[] = hikayeSatiri('', $bakan);
    }
    return $satirlar;
}

/**
 * Stores an uploaded file at the path its URL reads (for example
 * "telriza/telrizaHikayeler/5/12.jpg"); the router serves it back on GET.
 */
function dosyaKaydet(string $yol, string $icerik): void
{
    $tam = veriKlasoru() . '/files/' . $yol;
    if (!is_dir(dirname($tam))) {
        mkdir(dirname($tam), 0777, true);
    }
    file_put_contents($tam, $icerik);
}

/** The URL of a stored file on this server, for replies that carry a whole URL (kayityolu). */
function dosyaUrl(string $yol): string
{
    return 'http://' . ($_SERVER['HTTP_HOST'] ?? '127.0.0.1') . '/' . $yol;
}

/**
 * Sends a mail. No mail server can be had here: this is the replacement's own plain stand-in,
 * which appends each mail to $TELRIZA_DATA/outbox.txt (To, Subject, the text, a line of dashes).
 */
function postaGonder(string $kime, string $konu, string $metin): void
{
    file_put_contents(veriKlasoru() . '/outbox.txt',
        "To: $kime\nSubject: $konu\nDate: " . simdi() . "\n\n$metin\n" . str_repeat('-', 40) . "\n", FILE_APPEND | LOCK_EX);
}

/**
 * Makes a new five-digit code for the member's e-mail, keeps it, and mails it in Turkish or (with
 * $ingilizce) English. The code is what verifyEposta checks.
 */
function dogrulamaKoduGonder(string $kisiId, string $eposta, bool $ingilizce): void
{
    $kod = (string) random_int(10000, 99999);
    sorgu('INSERT INTO eposta_kodlari (kisi_id, eposta, kod, tarih) VALUES (?, ?, ?, ?)', [$kisiId, $eposta, $kod, simdi()]);
    if ($ingilizce) {
        postaGonder($eposta, 'Telriza e-mail verification', "Your verification code: $kod\nEnter it in the app to confirm this address.");
    } else {
        postaGonder($eposta, 'Telriza e-posta onayı', "Onay kodunuz: $kod\nBu adresi onaylamak için kodu uygulamaya girin.");
    }
}

/**
 * A notification to $kime from $kimden: $tip is the code Notiler reads (see bildirimler in
 * schema.sql), $hangiSiir the record (or other thing) it is about, $yorum the text shown with it.
 */
function bildirimEkle(string $kime, string $kimden, string $tip, string $hangiSiir = '0', string $yorum = '', string $hediyeId = ''): void
{
    sorgu('INSERT INTO bildirimler (kisi_id, gonderen_id, tip, hangi_siir, yorum, hediye_id, tarih) VALUES (?, ?, ?, ?, ?, ?, ?)',
        [$kime, $kimden, $tip, $hangiSiir, $yorum, $hediyeId, simdi()]);
}

// The notification codes NotilerKitap lists, about a member's book: 70 like, 71 comment, 73 comment
// reply (mention), 74 comment like. Notiler lists every other code.
const KITAP_BILDIRIMLERI = ['70', '71', '73', '74'];

/**
 * Which of a member's notifications one list shows (NotilerKitap's with $kitap, else Notiler's), as
 * an SQL condition on bildirimler b with its values: those to $kisiId from others (his own acts
 * are never listed).
 */
function bildirimListesi(string $kisiId, bool $kitap): array
{
    return ['b.kisi_id = ? AND b.gonderen_id <> b.kisi_id AND b.tip ' . ($kitap ? '' : 'NOT ') . 'IN ('
        . implode(', ', array_fill(0, count(KITAP_BILDIRIMLERI), '?')) . ')', array_merge([$kisiId], KITAP_BILDIRIMLERI)];
}

/**
 * One page of a member's notifications (Notiler, or NotilerKitap with $kitap), from the keys
 * kisi_id, baslangic (the offset), son (how many, at most 50: the last page asks for the total),
 * token. Newest first; each row: isim (who it is from), yorum, idgelen (his id), begeniMi (the
 * code), saat (its time, which tesekkuretG gets back for a gift), hediyeid (a gift's catalogue id),
 * hediye and aktifmi (sonHediye() of the sender, shown by his name), and what it is about: baslik
 * (the title of the record or duel poem, or the room's name: their ids never meet), hangi_siir and
 * siirsoz ("1" a quote) for Notiler;
 * kitap_ismi and id (the book) for NotilerKitap. The reply is
 * {"<$dizi>":[...]} then "45567787" and the count of the whole list while more follows this page,
 * or "bitti" once this page reaches its end; "NOMESSAGE45567787bitti" when the list is empty (or
 * for a bad session). Listing is what reads them: the page's rows are marked read.
 */
function bildirimSayfasi(string $dizi, bool $kitap): string
{
    $kisiId = post('kisi_id');
    [$kosul, $degerler] = bildirimListesi($kisiId, $kitap);
    $toplam = oturumGecerli($kisiId, post('token')) ? (int) deger("SELECT COUNT(*) FROM bildirimler b WHERE $kosul", $degerler) : 0;
    if ($toplam === 0) {
        return 'NOMESSAGE45567787bitti';
    }
    $baslangic = max(0, (int) post('baslangic'));
    $bildirimler = sorgu("SELECT b.*, u.isim, COALESCE(s.baslik, d.baslik, o.oda_ismi, '') AS baslik, s.siirsoz, k.kitap_ismi
        FROM bildirimler b LEFT JOIN uyeler u ON u.id = b.gonderen_id LEFT JOIN siirler s ON s.id = b.hangi_siir
            LEFT JOIN duello_siirleri d ON d.id = b.hangi_siir LEFT JOIN sohbet_odalari o ON o.id = b.hangi_siir
            LEFT JOIN kitaplar k ON k.id = b.hangi_siir
        WHERE $kosul ORDER BY b.tarih DESC, b.id DESC LIMIT ? OFFSET ?",
        array_merge($degerler, [(string) min(50, max(0, (int) post('son'))), (string) $baslangic]))->fetchAll();
    $satirlar = [];
    foreach ($bildirimler as $b) {
        $satirlar[] = array_map('strval', [
            'isim' => $b['isim'] ?? '',
            'yorum' => $b['yorum'],
            'idgelen' => $b['gonderen_id'],
            'begeniMi' => $b['tip'],
            'saat' => $b['tarih'],
            'hediyeid' => $b['hediye_id'],
        ] + sonHediye((string) $b['gonderen_id']) + ($kitap ? ['kitap_ismi' => $b['kitap_ismi'] ?? '', 'id' => $b['hangi_siir']]
            : ['baslik' => $b['baslik'], 'hangi_siir' => $b['hangi_siir'], 'siirsoz' => $b['siirsoz'] ?? '0']));
        sorgu("UPDATE bildirimler SET okundu = '1' WHERE id = ?", [$b['id']]);
    }
    return json_encode([$dizi => $satirlar], JSON_UNESCAPED_UNICODE | JSON_UNESCAPED_SLASHES)
        . '45567787' . ($baslangic + count($satirlar) < $toplam ? $toplam : 'bitti');
}

/** The member's coins: what he earned less what he spent. */
function pcoinBakiye(string $kisiId): int
{
    return (int) deger('SELECT COALESCE(SUM(miktar), 0) FROM pcoin_hareketleri WHERE kisi_id = ?', [$kisiId]);
}

/** Books coins to the member: $miktar earned (+) or spent (-), for $neden. */
function pcoinHareketi(string $kisiId, int $miktar, string $neden): void
{
    sorgu('INSERT INTO pcoin_hareketleri (kisi_id, miktar, neden, tarih) VALUES (?, ?, ?, ?)', [$kisiId, $miktar, $neden, simdi()]);
}

/** Whether one of the two members blocked the other. */
function engelliMi(string $a, string $b): bool
{
    return satir('SELECT 1 FROM engellemeler WHERE (engelleyen = ? AND engellenen = ?) OR (engelleyen = ? AND engellenen = ?)',
        [$a, $b, $b, $a]) !== null;
}

/** The story, while it is shown (the last 24 hours), or null. */
function aktifHikaye(string $hikayeId): ?array
{
    return satir('SELECT * FROM hikayeler WHERE id = ? AND baslangic > ?', [$hikayeId, date('Y-m-d H:i:s', time() - 86400)]);
}

/** Where a story's photo is stored and served: the path the story screens load it from. */
function hikayeYolu(string $kisiId, string $hikayeId): string
{
    return "telriza/telrizaHikayeler/$kisiId/$hikayeId.jpg";
}

/**
 * One story as the story screens read it: the owner (user_id, isim_nick), its id, baslangic, its
 * view count gorulme and begendimi whether $bakan liked it.
 */
function hikayeKaydi(array $h, string $bakan): array
{
    return array_map('strval', [
        'user_id' => $h['kisi_id'],
        'isim_nick' => deger('SELECT isim FROM uyeler WHERE id = ?', [$h['kisi_id']]),
        'baslangic' => $h['baslangic'],
        'id' => $h['id'],
        'begendimi' => satir('SELECT 1 FROM hikaye_begeniler WHERE hikaye_id = ? AND kisi_id = ?', [$h['id'], $bakan]) ? '1' : '0',
        'gorulme' => deger('SELECT COUNT(*) FROM hikaye_gorulmeler WHERE hikaye_id = ?', [$h['id']]),
    ]);
}

/** Whether the two members follow each other (both follows accepted). */
function karsilikliTakipMi(string $a, string $b): bool
{
    return satir("SELECT 1 FROM takipler WHERE takip_eden = ? AND takip_edilen = ? AND durum = '1'", [$a, $b]) !== null
        && satir("SELECT 1 FROM takipler WHERE takip_eden = ? AND takip_edilen = ? AND durum = '1'", [$b, $a]) !== null;
}

/** Removes a stored file (see dosyaKaydet), if it is there. */
function dosyaSil(string $yol): void
{
    $tam = veriKlasoru() . '/files/' . $yol;
    if (is_file($tam)) {
        unlink($tam);
    }
}

// Coins a gift code brings each side, the member who uses it and the code's owner (kodYolla): the
// price of the cheapest gift.
const HEDIYE_KODU_PCOIN = 250;

/**
 * A store list as TelrizaStore and its tabs ask for it (kisi_id_telriza, token):
 * {"telrizaStore":[...]} with the items of kind $tur in their tab's order ('' for the first page:
 * the items with a vitrin place), each as the screens read a row: kisi_isim (the item's name),
 * hangi_siir (its id), okuma and begeni (its views and likes), okundumu and begendimi (whether
 * this member saw or liked it). "0" for a bad session.
 */
function magazaListesi(string $tur)
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $urunler = sorgu("SELECT m.id, m.ad,
            (SELECT COUNT(*) FROM okumalar WHERE siir_id = m.id) AS okuma,
            (SELECT COUNT(*) FROM begeniler WHERE siir_id = m.id) AS begeni,
            EXISTS (SELECT 1 FROM okumalar WHERE siir_id = m.id AND kisi_id = :b) AS okundumu,
            EXISTS (SELECT 1 FROM begeniler WHERE siir_id = m.id AND kisi_id = :b) AS begendimi
        FROM magaza_urunleri m WHERE " . ($tur === '' ? 'm.vitrin IS NOT NULL ORDER BY m.vitrin' : 'm.tur = :t ORDER BY m.sira'),
        $tur === '' ? [':b' => $kisiId] : [':b' => $kisiId, ':t' => $tur])->fetchAll();
    $satirlar = [];
    foreach ($urunler as $u) {
        $satirlar[] = array_map('strval', [
            'kisi_isim' => $u['ad'],
            'hangi_siir' => $u['id'],
            'okuma' => $u['okuma'],
            'begeni' => $u['begeni'],
            'okundumu' => $u['okundumu'],
            'begendimi' => $u['begendimi'],
        ]);
    }
    return ['telrizaStore' => $satirlar];
}

/**
 * Whether the member owns the store item: a purchase of it is recorded (satinalmalar), or it is
 * the feather, font or colour he uses.
 */
function urunSahibiMi(string $kisiId, string $urunId): bool
{
    if (satir('SELECT 1 FROM satinalmalar WHERE kisi_id = ? AND hangi_urun = ?', [$kisiId, $urunId])) {
        return true;
    }
    $urun = satir('SELECT tur, deger FROM magaza_urunleri WHERE id = ?', [$urunId]);
    $uye = satir('SELECT tuy, font, renk FROM uyeler WHERE id = ?', [$kisiId]);
    return $urun !== null && $uye !== null && isset($uye[$urun['tur']]) && $uye[$urun['tur']] === $urun['deger'];
}

/**
 * Gives $kime the gift $hediye (its magaza_urunleri row) from $kimden: a row in his gifts
 * (hediyeler) and the notification Notiler shows it by (the gift's code, with its id).
 */
function hediyeKaydet(string $kimden, string $kime, array $hediye): void
{
    sorgu('INSERT INTO hediyeler (gonderen_id, alici_id, hediye_id, tarih) VALUES (?, ?, ?, ?)',
        [$kimden, $kime, $hediye['id'], simdi()]);
    bildirimEkle($kime, $kimden, $hediye['bildirim'], '0', '', (string) $hediye['id']);
}

/**
 * $kimden buys the gift $hediyeId with his coins for $kime (who may be himself): its price leaves
 * his balance and $kime gets it (hediyeKaydet). "1" done; "0" when it is no gift of the catalogue,
 * $kime is no member, or the coins do not cover the price.
 */
function hediyeSatinAl(string $kimden, string $kime, string $hediyeId): string
{
    $hediye = satir("SELECT * FROM magaza_urunleri WHERE id = ? AND tur = 'hediye'", [$hediyeId]);
    if ($hediye === null || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$kime]) || pcoinBakiye($kimden) < (int) $hediye['deger']) {
        return '0';
    }
    db()->beginTransaction();
    pcoinHareketi($kimden, -(int) $hediye['deger'], 'hediye ' . $hediyeId);
    hediyeKaydet($kimden, $kime, $hediye);
    db()->commit();
    return '1';
}

/**
 * Whether the member may feature a record, as checkOneCikarimWall answers it: '2' while one of his
 * records is featured, '0' when he owns a feature right (ONE_CIKARMA_URUN) that no record of his
 * has used yet, '1' when he has none (then it must be bought).
 */
function oneCikarmaDurumu(string $kisiId): string
{
    $onde = (int) deger("SELECT COUNT(*) FROM siirler WHERE kisi_id = ? AND ondemi = '1'", [$kisiId]);
    if ($onde > 0) {
        return '2';
    }
    $hak = (int) deger('SELECT COUNT(*) FROM satinalmalar WHERE kisi_id = ? AND hangi_urun = ?', [$kisiId, ONE_CIKARMA_URUN]);
    return $hak > 0 ? '0' : '1';
}

/**
 * Deletes a record with what hangs from it: its likes, super likes, favourites, reads, listens,
 * stars, comments, reposts, gifts, editor's choice, and its stored photo and wallpaper.
 */
function siirSil(string $siirId): void
{
    foreach (['begeniler', 'superlikelar', 'favoriler', 'okumalar', 'dinlemeler', 'yildizlar', 'yorumlar', 'repoemler',
                 'siir_hediyeleri', 'editor_secimleri'] as $tablo) {
        sorgu("DELETE FROM $tablo WHERE siir_id = ?", [$siirId]);
    }
    sorgu('DELETE FROM siirler WHERE id = ?', [$siirId]);
    foreach (['telrizaPhotos', 'telrizaPhotosWallpaper'] as $klasor) {
        $dosya = veriKlasoru() . "/files/telriza/$klasor/$siirId/$siirId.jpg";
        if (is_file($dosya)) {
            unlink($dosya);
        }
    }
}

/**
 * A member's poetry book as the book lists read one (SiirKitaplari, KitaplarKisiProfil): its
 * writer (kisi_id_telriza, kisi_isim, tuy, premium), id, name (kitap_ismi), aciklama, saat, the
 * type of its first poem (siir_tip, siir_tip_ing), its poems still shared (siir_sayi), the counts
 * of reads (okunma), comments (yorum) and likes (begeni_sayi), whether $bakan liked (begendimi) and
 * read it (okundumu), and fotoid, the folder of its cover
 * (telriza/telrizaSiirKitaplariPhotos/<fotoid>/<fotoid>.jpg), which is the book's id.
 */
function kitapSatiri(string $kitapId, string $bakan): ?array
{
    $k = satir("SELECT k.*, u.isim AS kisi_isim, u.tuy,
            (SELECT s.siir_tip FROM kitap_siirleri ks JOIN siirler s ON s.id = ks.siir_id WHERE ks.kitap_id = k.id ORDER BY ks.sira LIMIT 1) AS siir_tip,
            (SELECT s.siir_tip_ing FROM kitap_siirleri ks JOIN siirler s ON s.id = ks.siir_id WHERE ks.kitap_id = k.id ORDER BY ks.sira LIMIT 1) AS siir_tip_ing,
            (SELECT COUNT(*) FROM kitap_siirleri ks JOIN siirler s ON s.id = ks.siir_id WHERE ks.kitap_id = k.id) AS siir_sayi,
            (SELECT COUNT(*) FROM okumalar WHERE siir_id = k.id) AS okunma,
            (SELECT COUNT(*) FROM yorumlar WHERE siir_id = k.id) AS yorum,
            (SELECT COUNT(*) FROM begeniler WHERE siir_id = k.id) AS begeni_sayi,
            EXISTS (SELECT 1 FROM begeniler WHERE siir_id = k.id AND kisi_id = :b) AS begendimi,
            EXISTS (SELECT 1 FROM okumalar WHERE siir_id = k.id AND kisi_id = :b) AS okundumu
        FROM kitaplar k JOIN uyeler u ON u.id = k.kisi_id WHERE k.id = :id", [':id' => $kitapId, ':b' => $bakan]);
    if ($k === null) {
        return null;
    }
    return array_map('strval', [
        'kisi_id_telriza' => $k['kisi_id'],
        'kisi_isim' => $k['kisi_isim'],
        'id' => $k['id'],
        'siir_tip' => $k['siir_tip'] ?? '',
        'siir_tip_ing' => $k['siir_tip_ing'] ?? '',
        'kitap_ismi' => $k['kitap_ismi'],
        'aciklama' => $k['aciklama'],
        'okunma' => $k['okunma'],
        'yorum' => $k['yorum'],
        'begeni_sayi' => $k['begeni_sayi'],
        'saat' => $k['tarih'],
        'tuy' => $k['tuy'],
        'begendimi' => $k['begendimi'],
        'premium' => premiumMu((string) $k['kisi_id']) ? '1' : '0',
        'siir_sayi' => $k['siir_sayi'],
        'fotoid' => $k['id'],
        'okundumu' => $k['okundumu'],
    ]);
}

/** Whether the member is a reviewer: his nick is one of DENETCI_ISIMLERI, as MainActivity compares it. */
function denetciMi(string $kisiId): bool
{
    return in_array(deger('SELECT isim FROM uyeler WHERE id = ?', [$kisiId]), DENETCI_ISIMLERI, true);
}

/**
 * The record whose photo waits for review (resimyolu '0' with its photo stored), as id and kisi_id,
 * when the reviewer's session is good; null otherwise.
 */
function bekleyenFoto(string $denetci, string $token, string $siirId): ?array
{
    if (!oturumGecerli($denetci, $token) || !denetciMi($denetci)) {
        return null;
    }
    $s = satir("SELECT id, kisi_id FROM siirler WHERE id = ? AND resimyolu = '0'", [$siirId]);
    return $s !== null && is_file(siirFotosu((string) $s['id'])) ? $s : null;
}

/** The stored file of a record's photo (telriza/telrizaPhotos/<id>/<id>.jpg, as the feeds load it). */
function siirFotosu(string $siirId): string
{
    return veriKlasoru() . "/files/telriza/telrizaPhotos/$siirId/$siirId.jpg";
}

/**
 * What tells the three kinds of comments apart (YorumYap on a record, YorumYapUnlu on a famous
 * poet's poem, YorumYapKitaplar on a member's book: all rows of yorumlar, their likes rows of
 * yorum_begenileri); the yorum* helpers below do the rest alike for all three. sahip: a query
 * giving the owner (kisi_id, 0 for none) of what is commented on, no row when it does not exist;
 * kodlar: the notification codes of a comment, a mention and a comment like, as Notiler (records)
 * and NotilerKitap (books) read them; null where nobody owns it to be notified.
 */
function yorumTuru(string $tur): array
{
    $turler = [
        'siir' => ['sahip' => 'SELECT kisi_id FROM siirler WHERE id = ?', 'kodlar' => ['2', '9', '44']],
        'unlu' => ['sahip' => 'SELECT 0 AS kisi_id FROM unlu_siirler WHERE id = ?', 'kodlar' => null],
        'kitap' => ['sahip' => 'SELECT kisi_id FROM kitaplar WHERE id = ?', 'kodlar' => ['71', '73', '74']],
    ];
    return $turler[$tur];
}

/**
 * A comment list (the keys hangi_siir, token, kisi_id): the comments on hangi_siir, oldest first,
 * each as the screens read it: isim, yorum, idgelen (the writer), saat, yorumid, yorumbegeni (its
 * likes) and begendimi (whether kisi_id liked it; none for a bad session, a guest's).
 */
function yorumlariListele(string $dizi): array
{
    $bakan = oturumGecerli(post('kisi_id'), post('token')) ? post('kisi_id') : '';
    $satirlar = sorgu('SELECT u.isim, y.yorum, y.kisi_id AS idgelen, y.saat, y.id AS yorumid,
            (SELECT COUNT(*) FROM yorum_begenileri WHERE yorum_id = y.id) AS yorumbegeni,
            EXISTS (SELECT 1 FROM yorum_begenileri WHERE yorum_id = y.id AND kisi_id = ?) AS begendimi
        FROM yorumlar y JOIN uyeler u ON u.id = y.kisi_id WHERE y.siir_id = ? ORDER BY y.id',
        [$bakan, post('hangi_siir')])->fetchAll();
    return [$dizi => array_map(fn($s) => array_map('strval', $s), $satirlar)];
}

/**
 * Writing a comment (the keys kisi_id, hangi_siir, yorum, saat, token; with $etiketli also
 * gelen_karsi_isim, the nick the comment opens with as "@nick"). The comment keeps saat, the time
 * the writer's phone showed. The owner of what it is on is notified of it, the member mentioned of
 * the mention (the owner too, unless he is the one mentioned). "1", or "0" refused: a bad session,
 * an empty comment, nothing such to comment on, a writer blocked by the owner or blocking him.
 */
function yorumYaz(string $tur, bool $etiketli): string
{
    $t = yorumTuru($tur);
    $kisiId = post('kisi_id');
    $neyId = post('hangi_siir');
    $yorum = post('yorum');
    $ney = satir($t['sahip'], [$neyId]);
    if (!oturumGecerli($kisiId, post('token')) || trim($yorum) === '' || $ney === null) {
        return '0';
    }
    $sahip = (string) $ney['kisi_id'];
    if ($sahip !== '0' && engelliMi($kisiId, $sahip)) {
        return '0';
    }
    sorgu('INSERT INTO yorumlar (siir_id, kisi_id, yorum, saat, tarih) VALUES (?, ?, ?, ?, ?)',
        [$neyId, $kisiId, $yorum, post('saat') !== '' ? post('saat') : date('d-m H:i'), simdi()]);
    $anilan = $etiketli && post('gelen_karsi_isim') !== ''
        ? deger('SELECT id FROM uyeler WHERE isim = ?', [post('gelen_karsi_isim')]) : '';
    if ($anilan !== '' && $anilan !== $kisiId && !engelliMi($kisiId, $anilan)) {
        bildirimEkle($anilan, $kisiId, $t['kodlar'][1], $neyId, $yorum);
    }
    if ($sahip !== '0' && $sahip !== $kisiId && $sahip !== $anilan) {
        bildirimEkle($sahip, $kisiId, $t['kodlar'][0], $neyId, $yorum);
    }
    return '1';
}

/**
 * The comment on $neyId a screen means: by its id, or, for a row it added itself and has no id
 * for, by its text and writer (and saat when given), the newest such. Null when there is none.
 */
function yorumBul(string $neyId, string $yorumId, string $yorum, string $yazar, string $saat = ''): ?array
{
    if ($yorumId !== '') {
        return satir('SELECT * FROM yorumlar WHERE id = ? AND siir_id = ?', [$yorumId, $neyId]);
    }
    return satir('SELECT * FROM yorumlar WHERE siir_id = ? AND yorum = ? AND kisi_id = ?'
        . ($saat !== '' ? ' AND saat = ?' : '') . ' ORDER BY id DESC LIMIT 1',
        array_merge([$neyId, $yorum, $yazar], $saat !== '' ? [$saat] : []));
}

/**
 * Deleting a comment: by its id (the keys id, kisi_id the member deleting, hangi_siir, token) or,
 * with $metinle, by its text (the keys yorum, saat, kisi_id its writer, hangi_siir, token,
 * kisi_id_telriza the member deleting). Only its writer or the owner of what it is on (the screens
 * offer an owner every comment) may delete it; its likes and the notifications it and they made go
 * with it. "1", or "0" refused: a bad session, no such comment, someone else's.
 */
function yorumuSil(string $tur, bool $metinle): string
{
    $t = yorumTuru($tur);
    $silen = $metinle ? post('kisi_id_telriza') : post('kisi_id');
    $neyId = post('hangi_siir');
    $y = $metinle ? yorumBul($neyId, '', post('yorum'), post('kisi_id'), post('saat'))
        : yorumBul($neyId, post('id'), '', '');
    if (!oturumGecerli($silen, post('token')) || $y === null
        || ($silen !== (string) $y['kisi_id'] && deger($t['sahip'], [$neyId]) !== $silen)) {
        return '0';
    }
    sorgu('DELETE FROM yorumlar WHERE id = ?', [$y['id']]);
    sorgu('DELETE FROM yorum_begenileri WHERE yorum_id = ?', [$y['id']]);
    if ($t['kodlar'] !== null) {
        sorgu('DELETE FROM bildirimler WHERE hangi_siir = ? AND yorum = ?
            AND ((gonderen_id = ? AND tip IN (?, ?)) OR (kisi_id = ? AND tip = ?))',
            [$neyId, $y['yorum'], $y['kisi_id'], $t['kodlar'][0], $t['kodlar'][1], $y['kisi_id'], $t['kodlar'][2]]);
    }
    return '1';
}

/**
 * Liking a comment or taking the like back (the keys kisi_id_telriza, hangi_siir, yorum, yorum_id,
 * toplam_begeni_icin_kisiidal the writer, token: a row the screen added itself has no yorum_id and
 * is found by its text and writer). A new like notifies the writer; taking it back withdraws that.
 * "1" liked, "2" taken back, "0" refused: a bad session, no such comment.
 */
function yorumBegen(string $tur): string
{
    $t = yorumTuru($tur);
    $kisiId = post('kisi_id_telriza');
    $y = yorumBul(post('hangi_siir'), post('yorum_id'), post('yorum'), post('toplam_begeni_icin_kisiidal'));
    if (!oturumGecerli($kisiId, post('token')) || $y === null) {
        return '0';
    }
    $bildirim = [(string) $y['kisi_id'], $kisiId, $t['kodlar'][2], (string) $y['siir_id'], $y['yorum']];
    if (sorgu('DELETE FROM yorum_begenileri WHERE yorum_id = ? AND kisi_id = ?', [$y['id'], $kisiId])->rowCount() > 0) {
        sorgu('DELETE FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ? AND tip = ? AND hangi_siir = ? AND yorum = ?', $bildirim);
        return '2';
    }
    sorgu('INSERT INTO yorum_begenileri (yorum_id, kisi_id, tarih) VALUES (?, ?, ?)', [$y['id'], $kisiId, simdi()]);
    if ($bildirim[0] !== $kisiId) {
        bildirimEkle(...$bildirim);
    }
    return '1';
}

/**
 * Who liked a comment (the keys kisi_id_telriza, yorum_id, token), newest first: kisi_id_begenen,
 * kisi_isim_begenen. "0" for a bad session.
 */
function yorumuBegenenler(string $dizi)
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    return [$dizi => sorgu('SELECT CAST(b.kisi_id AS TEXT) AS kisi_id_begenen, u.isim AS kisi_isim_begenen
        FROM yorum_begenileri b JOIN uyeler u ON u.id = b.kisi_id WHERE b.yorum_id = ? ORDER BY b.tarih DESC, b.rowid DESC',
        [post('yorum_id')])->fetchAll()];
}

/** A stored time as the chats show it: "dd-MM HH:mm", the form the phone writes (getCurrentTimeYeni). */
function sohbetSaati(string $tarih): string
{
    return date('d-m H:i', strtotime($tarih));
}

/**
 * The member's conversations as TelrizaKonusmalar reads them, newest first: one row a member he
 * has messages with that he did not delete, with the last of them (sonmesaj, saat) and how many of
 * the other's he has not read (mesajsayi). konusmaid is the id of the conversation's first message
 * still shown, kisi_id_gelen the other member, tuy his level feather and ozeltuy the one he chose.
 * $isim (when not empty) keeps the members whose nick holds it.
 */
function konusmalar(string $kisiId, string $isim = ''): array
{
    $satirlar = sorgu("SELECT k.*, u.isim, u.tuy, u.cevrimici, u.son_gorulme, m.mesaj, m.tarih,
            (SELECT COUNT(*) FROM siirler WHERE kisi_id = k.karsi) AS siir_sayi
        FROM (SELECT CASE WHEN gonderen_id = :k THEN alici_id ELSE gonderen_id END AS karsi,
                MIN(id) AS ilk_id, MAX(id) AS son_id,
                SUM(alici_id = :k AND okundu = '0') AS yeni
            FROM mesajlar
            WHERE (gonderen_id = :k AND gonderen_sildi = '0') OR (alici_id = :k AND alici_sildi = '0')
            GROUP BY karsi) k
        JOIN uyeler u ON u.id = k.karsi JOIN mesajlar m ON m.id = k.son_id
        WHERE u.isim LIKE :q ESCAPE '\\' ORDER BY k.son_id DESC",
        [':k' => $kisiId, ':q' => '%' . addcslashes($isim, '%_\\') . '%'])->fetchAll();
    $konusmalar = [];
    foreach ($satirlar as $s) {
        $konusmalar[] = array_map('strval', [
            'isim' => $s['isim'],
            'sonmesaj' => $s['mesaj'],
            'konusmaid' => $s['ilk_id'],
            'kisi_id_gelen' => $s['karsi'],
            'tuy' => seviyeTuyu((int) $s['siir_sayi']),
            'ozeltuy' => $s['tuy'],
            'saat' => sohbetSaati($s['tarih']),
            'mesajsayi' => $s['yeni'],
            'cevrimici' => $s['cevrimici'],
            'songorulme' => $s['son_gorulme'],
            'premium' => premiumMu((string) $s['karsi']) ? '1' : '0',
        ]);
    }
    return $konusmalar;
}

/** Hides the conversation of $kisiId with $karsi from $kisiId's side only; the other's messages count as read. */
function konusmayiGizle(string $kisiId, string $karsi): void
{
    sorgu("UPDATE mesajlar SET gonderen_sildi = '1' WHERE gonderen_id = ? AND alici_id = ?", [$kisiId, $karsi]);
    sorgu("UPDATE mesajlar SET alici_sildi = '1', okundu = '1' WHERE alici_id = ? AND gonderen_id = ?", [$kisiId, $karsi]);
}

/** A chat room by its id, or the member's own room with $sahip (named or not); null when none. */
function sohbetOdasi(string $odaId, string $sahip = ''): ?array
{
    return $sahip !== ''
        ? satir('SELECT * FROM sohbet_odalari WHERE kisi_id = ?', [$sahip])
        : satir("SELECT * FROM sohbet_odalari WHERE id = ? AND oda_ismi != ''", [$odaId]);
}

/**
 * The member's standing in a room: 'sahip' its owner, 'engelli' blocked from it, 'uye' an accepted
 * member, 'istek' a request waiting, '' none of these.
 */
function odaDurumu(array $oda, string $kisiId): string
{
    if ((string) $oda['kisi_id'] === $kisiId) {
        return 'sahip';
    }
    if (satir('SELECT 1 FROM sohbet_engelleri WHERE oda_id = ? AND kisi_id = ?', [$oda['id'], $kisiId])) {
        return 'engelli';
    }
    $durum = deger('SELECT durum FROM sohbet_uyeleri WHERE oda_id = ? AND kisi_id = ?', [$oda['id'], $kisiId]);
    return $durum === '1' ? 'uye' : ($durum === '0' ? 'istek' : '');
}

/** Whether the member reads and writes in the room: its owner, an accepted member, or anyone not blocked from a public room. */
function odayaGirebilirMi(array $oda, string $kisiId): bool
{
    $durum = odaDurumu($oda, $kisiId);
    return $durum === 'sahip' || $durum === 'uye' || ($oda['gizlilik'] !== '1' && $durum !== 'engelli');
}

/** How many members are in the room's chat now (see sohbet_cevrimici). */
function odadakiler(string $odaId): string
{
    return deger('SELECT COUNT(*) FROM sohbet_cevrimici WHERE oda_id = ? AND tarih > ?', [$odaId, date('Y-m-d H:i:s', time() - 120)]);
}

/**
 * The last messages of the general chat (oda 0, in the language $dil) or of a room, oldest first,
 * as GenelSohbet and SohbetChatScreen read them: id, isim, msg, saat, idgelen (the writer). The
 * messages of members in a block with $bakan are left out.
 */
function sohbetMesajlari(string $odaId, string $dil, string $bakan): array
{
    $degerler = [':o' => $odaId, ':b' => $bakan];
    if ($odaId === '0') {
        $degerler[':d'] = $dil;
    }
    $satirlar = sorgu("SELECT * FROM (SELECT m.id, m.mesaj, m.kisi_id, m.tarih, u.isim
            FROM sohbet_mesajlari m JOIN uyeler u ON u.id = m.kisi_id
            WHERE m.oda_id = :o" . ($odaId === '0' ? ' AND m.dil = :d' : '') . "
                AND NOT EXISTS (SELECT 1 FROM engellemeler WHERE (engelleyen = :b AND engellenen = m.kisi_id)
                    OR (engelleyen = m.kisi_id AND engellenen = :b))
            ORDER BY m.id DESC LIMIT " . AKIS_SINIRI . ") ORDER BY id", $degerler)->fetchAll();
    $mesajlar = [];
    foreach ($satirlar as $s) {
        $mesajlar[] = array_map('strval', [
            'id' => $s['id'],
            'isim' => $s['isim'],
            'msg' => $s['mesaj'],
            'saat' => sohbetSaati($s['tarih']),
            'idgelen' => $s['kisi_id'],
        ]);
    }
    return $mesajlar;
}

/** Stores a message of the general chat (oda 0) or a room; $etiket is the tagged member's id when he exists. */
function sohbetMesajiEkle(string $odaId, string $kisiId, string $mesaj, string $dil, string $etiket = ''): void
{
    $etiketli = $etiket !== '' && satir('SELECT 1 FROM uyeler WHERE id = ?', [$etiket]) ? $etiket : '0';
    sorgu('INSERT INTO sohbet_mesajlari (oda_id, kisi_id, mesaj, dil, etiket_kisi_id, tarih) VALUES (?, ?, ?, ?, ?, ?)',
        [$odaId, $kisiId, $mesaj, $dil, $etiketli, simdi()]);
}

/**
 * Writes a member's message in a room (SohbetChatScreen's two sends): "1" written; "0" for a bad
 * session, an empty message, or a room he may not enter (odayaGirebilirMi()).
 */
function odayaYaz(string $kisiId, string $token, string $odaId, string $mesaj, string $etiket): string
{
    $oda = sohbetOdasi($odaId);
    if (!oturumGecerli($kisiId, $token) || trim($mesaj) === '' || $oda === null || !odayaGirebilirMi($oda, $kisiId)) {
        return '0';
    }
    sohbetMesajiEkle((string) $oda['id'], $kisiId, $mesaj, '', $etiket);
    return '1';
}

// Featuring one's profile in Profiller, as the app names the purchase, and how long it lasts.
const PROFIL_ONE_CIKAR_URUN = 'profil_one_cikar';
const PROFIL_ONE_CIKMA_SURESI = 86400;

/**
 * For endpoints that some callers send a token to and others not (SairAra sends none, KisiSecGifts
 * does): the session check when a token came, true otherwise.
 */
function tokenGeldiyseGecerli(string $kisiId): bool
{
    return !isset($_POST['token']) || oturumGecerli($kisiId, post('token'));
}

/**
 * The level feather of a member with $siirSayi records, as the member lists draw it: '0' poet
 * candidate (under 15), '1' poet (from 15), '2' bronze (from 30), '3' silver (from 45), '4' gold
 * (from 100), '18776432' crystal (from 500).
 */
function seviyeTuyu(int $siirSayi): string
{
    foreach ([500 => '18776432', 100 => '4', 45 => '3', 30 => '2', 15 => '1'] as $sinir => $tuy) {
        if ($siirSayi >= $sinir) {
            return $tuy;
        }
    }
    return '0';
}

/** The state of $eden's follow of $edilen: '1' following, '0' a request waiting, null none. */
function takipDurumu(string $eden, string $edilen): ?string
{
    $d = deger('SELECT durum FROM takipler WHERE takip_eden = ? AND takip_edilen = ?', [$eden, $edilen]);
    return $d === '' ? null : $d;
}

/**
 * $eden asks to follow $edilen: a request (durum '0') and a follow-request notification (3) to
 * $edilen. Refused (false) for oneself, an unknown member, a block between the two, or when a
 * request or follow is already there (it is kept as it is).
 */
function takipIstegiEkle(string $eden, string $edilen): bool
{
    if ($eden === $edilen || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$edilen])
        || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$eden]) || engelliMi($eden, $edilen)
        || takipDurumu($eden, $edilen) !== null) {
        return false;
    }
    sorgu("INSERT INTO takipler (takip_eden, takip_edilen, durum, tarih) VALUES (?, ?, '0', ?)", [$eden, $edilen, simdi()]);
    bildirimEkle($edilen, $eden, '3');
    return true;
}

/**
 * $kabulEden accepts $isteyen's follow request: the follow counts from now on, the request's
 * notification becomes "follows you" (4), as Notiler relabels the row, and $isteyen is told the
 * request was accepted (6). False when there was no request.
 */
function takipIstegiKabul(string $kabulEden, string $isteyen): bool
{
    $st = sorgu("UPDATE takipler SET durum = '1', tarih = ? WHERE takip_eden = ? AND takip_edilen = ? AND durum = '0'",
        [simdi(), $isteyen, $kabulEden]);
    if ($st->rowCount() === 0) {
        return false;
    }
    sorgu("UPDATE bildirimler SET tip = '4' WHERE kisi_id = ? AND gonderen_id = ? AND tip = '3'", [$kabulEden, $isteyen]);
    bildirimEkle($isteyen, $kabulEden, '6');
    return true;
}

/**
 * $isteyen's follow request to $kime is withdrawn (he cancels it) or refused (by $kime): the
 * request and its notification go. False when there was no request.
 */
function takipIstegiSil(string $isteyen, string $kime): bool
{
    $st = sorgu("DELETE FROM takipler WHERE takip_eden = ? AND takip_edilen = ? AND durum = '0'", [$isteyen, $kime]);
    if ($st->rowCount() === 0) {
        return false;
    }
    sorgu("DELETE FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ? AND tip = '3'", [$kime, $isteyen]);
    return true;
}

/**
 * A member's followers ($takipcileri) or the members he follows, accepted follows only, the latest
 * first, as KisiProfilYeni's lists read them: [{kisi_id_takipci, kisi_isim_takipci}].
 */
function takipListesi(string $kisiId, bool $takipcileri): array
{
    [$kendi, $oteki] = $takipcileri ? ['takip_edilen', 'takip_eden'] : ['takip_eden', 'takip_edilen'];
    $satirlar = [];
    foreach (sorgu("SELECT u.id, u.isim FROM takipler t JOIN uyeler u ON u.id = t.$oteki
            WHERE t.$kendi = ? AND t.durum = '1' ORDER BY t.tarih DESC, u.id DESC", [$kisiId]) as $u) {
        $satirlar[] = ['kisi_id_takipci' => (string) $u['id'], 'kisi_isim_takipci' => $u['isim']];
    }
    return $satirlar;
}

/**
 * A profile's record list (ProfilPopular, KisiProfilPopular): the member's own records and his
 * reposts, newest first, each as siirSatiri() for $bakan plus takipediliyormu: '1' when $bakan
 * follows (or asked to follow) the record's author, '0' when not, '2' for $bakan's own records
 * (the row then shows "siz").
 */
function profilKayitlari(string $kisiId, string $bakan): array
{
    $ogeler = sorgu("SELECT id AS siir_id, '0' AS repoem_kisi_id, '' AS repoem_saat, saat AS zaman, 0 AS sira FROM siirler WHERE kisi_id = :k
        UNION ALL
        SELECT siir_id, kisi_id, tarih, tarih, id FROM repoemler WHERE kisi_id = :k
        ORDER BY zaman DESC, sira DESC, siir_id DESC", [':k' => $kisiId])->fetchAll();
    $satirlar = [];
    foreach ($ogeler as $o) {
        $s = siirSatiri((string) $o['siir_id'], $bakan, (string) $o['repoem_kisi_id'], $o['repoem_saat']);
        if ($s !== null) {
            $s['takipediliyormu'] = $s['kisi_id_telriza'] === $bakan ? '2'
                : (takipDurumu($bakan, $s['kisi_id_telriza']) === null ? '0' : '1');
            $satirlar[] = $s;
        }
    }
    return $satirlar;
}

/**
 * The member's place among the poets (1 the first): members with records ordered by the reads of
 * all their records, then by their record count, then the earlier member first. '' when he has
 * no record (not ranked).
 */
function sairSirasi(string $kisiId): string
{
    $sira = 0;
    foreach (sorgu('SELECT s.kisi_id, COUNT(o.siir_id) AS okuma, COUNT(DISTINCT s.id) AS kayit
            FROM siirler s LEFT JOIN okumalar o ON o.siir_id = s.id
            GROUP BY s.kisi_id ORDER BY okuma DESC, kayit DESC, s.kisi_id') as $r) {
        $sira++;
        if ((string) $r['kisi_id'] === $kisiId) {
            return (string) $sira;
        }
    }
    return '';
}

/**
 * What a member wrote about himself, as Hakkinda and HakkindaKisiProfil read it
 * ({"telrizaHakkinda":[{sehir, dogumtarihi, iliski, egitim, first_label ... sixth_label, rank}]}),
 * or null when he wrote nothing yet.
 */
function hakkindaSatiri(string $kisiId): ?array
{
    $h = satir('SELECT * FROM hakkinda WHERE kisi_id = ?', [$kisiId]);
    if ($h === null) {
        return null;
    }
    return ['telrizaHakkinda' => [array_map('strval', [
        'sehir' => $h['sehir'],
        'dogumtarihi' => $h['dogum'],
        'iliski' => $h['iliski'],
        'egitim' => $h['egitim'],
        'first_label' => $h['first_label'],
        'second_label' => $h['second_label'],
        'third_label' => $h['third_label'],
        'fourth_label' => $h['fourth_label'],
        'fifth_label' => $h['fifth_label'],
        'sixth_label' => $h['sixth_label'],
        'rank' => sairSirasi($kisiId),
    ])]];
}

/**
 * The members whose profile is featured now (a PROFIL_ONE_CIKAR_URUN purchase of the last
 * PROFIL_ONE_CIKMA_SURESI seconds), the latest featured first.
 */
function oneCikanProfiller(): array
{
    return sorgu('SELECT kisi_id FROM satinalmalar WHERE hangi_urun = ? AND tarih > ? GROUP BY kisi_id ORDER BY MAX(tarih) DESC',
        [PROFIL_ONE_CIKAR_URUN, date('Y-m-d H:i:s', time() - PROFIL_ONE_CIKMA_SURESI)])->fetchAll(PDO::FETCH_COLUMN);
}

/** Whether the member is one of the editors (EDITOR_ISIMLERI). */
function editorMu(string $kisiId): bool
{
    $isim = deger('SELECT isim FROM uyeler WHERE id = ?', [$kisiId]);
    return $isim !== '' && in_array(strtolower($isim), EDITOR_ISIMLERI);
}

/**
 * A record's voice recording, as a path under the served files, or ''. No screen of the app records
 * one: it is the path kept with the record (kayityolu), else the file an upload leaves at
 * telriza/telrizaKayitlar/<id>/<id>.m4a.
 */
function sesKaydi(array $kayit): string
{
    $yol = "telriza/telrizaKayitlar/{$kayit['id']}/{$kayit['id']}.m4a";
    return $kayit['kayityolu'] !== '' ? $kayit['kayityolu'] : (is_file(veriKlasoru() . '/files/' . $yol) ? $yol : '');
}

/**
 * A video record's video name ('0' for none): the rows play telriza/TelrizaVideos/<name>.m4a. No
 * screen of the app uploads one: it is the name kept with the record (videoCheck), else the
 * record's id when an upload left telriza/TelrizaVideos/<id>.m4a.
 */
function videoAdi(array $kayit): string
{
    return $kayit['videoCheck'] !== '0' ? $kayit['videoCheck']
        : (is_file(veriKlasoru() . "/files/telriza/TelrizaVideos/{$kayit['id']}.m4a") ? (string) $kayit['id'] : '0');
}

/** The record (id, kisi_id, siirsoz, is_yarisma_siir, yarismaid, kayityolu ...), or null. */
function kayit(string $siirId): ?array
{
    return satir('SELECT * FROM siirler WHERE id = ?', [$siirId]);
}

/**
 * Puts the member's row for the record (or a room, a store item: see begeniler) into $tablo
 * (begeniler, superlikelar, favoriler), or takes it out when there is one already. True when the
 * row was put in.
 */
function satirDegistir(string $tablo, string $siirId, string $kisiId): bool
{
    if (sorgu("DELETE FROM $tablo WHERE siir_id = ? AND kisi_id = ?", [$siirId, $kisiId])->rowCount() > 0) {
        return false;
    }
    sorgu("INSERT INTO $tablo (siir_id, kisi_id, tarih) VALUES (?, ?, ?)", [$siirId, $kisiId, simdi()]);
    return true;
}

/**
 * A member's mark on a record that its owner hears of (a like in begeniler, a super like in
 * superlikelar, a favourite in favoriler), put in or taken back as one tap does: '1' put in, '2'
 * taken back, '0' refused (an unknown member or record, or putting it in where one of the two
 * blocked the other). Putting it in tells the owner with notification $tip, unless the record is
 * his own; taken back, that notification goes too. A mark made on someone's repost ($repoemKisiId,
 * who must have reposted the record) also tells the reposter with $repoemTip.
 */
function kayitIsareti(string $tablo, string $tip, string $kisiId, string $siirId, string $repoemKisiId = '', string $repoemTip = ''): string
{
    $kayit = kayit($siirId);
    if ($kayit === null || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$kisiId])) {
        return '0';
    }
    $kime = [(string) $kayit['kisi_id'] => $tip];
    if ($repoemKisiId !== '' && satir('SELECT 1 FROM repoemler WHERE siir_id = ? AND kisi_id = ?', [$siirId, $repoemKisiId])) {
        $kime += [$repoemKisiId => $repoemTip];
    }
    unset($kime[$kisiId]);
    $var = satir("SELECT 1 FROM $tablo WHERE siir_id = ? AND kisi_id = ?", [$siirId, $kisiId]) !== null;
    if (!$var && engelliMi($kisiId, (string) $kayit['kisi_id'])) {
        return '0';
    }
    satirDegistir($tablo, $siirId, $kisiId);
    foreach ($kime as $uye => $t) {
        if ($var) {
            sorgu('DELETE FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ? AND tip = ? AND hangi_siir = ?', [$uye, $kisiId, $t, $siirId]);
        } else {
            bildirimEkle((string) $uye, $kisiId, $t, $siirId);
        }
    }
    return $var ? '2' : '1';
}

/** The members of a list dialog (who liked, super liked, reposted ...), as the app reads them. */
function begenenSatirlari(array $kisiIdler): array
{
    $satirlar = [];
    foreach ($kisiIdler as $id) {
        $satirlar[] = ['kisi_id_begenen' => (string) $id, 'kisi_isim_begenen' => deger('SELECT isim FROM uyeler WHERE id = ?', [$id])];
    }
    return ['telrizaBegenenler' => $satirlar];
}

/** A member's listen of a record's recording, once a member: '1' counted, '0' for an unknown member or a record with no recording. */
function dinlemeEkle(string $kisiId, string $siirId): string
{
    $kayit = kayit($siirId);
    if ($kayit === null || sesKaydi($kayit) === '' || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$kisiId])) {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO dinlemeler (siir_id, kisi_id, tarih) VALUES (?, ?, ?)', [$siirId, $kisiId, simdi()]);
    return '1';
}

/**
 * A member's report of a record or a poetry book (the book lists send its id), kept with its
 * owner: '1' reported, '0' for an unknown member, record or book, his own, or a second report of
 * it by him.
 */
function sikayetEkle(string $kisiId, string $siirId): string
{
    $kayit = satir('SELECT kisi_id FROM siirler WHERE id = ? UNION ALL SELECT kisi_id FROM kitaplar WHERE id = ?', [$siirId, $siirId]);
    if ($kayit === null || (string) $kayit['kisi_id'] === $kisiId || !satir('SELECT 1 FROM uyeler WHERE id = ?', [$kisiId])
        || satir('SELECT 1 FROM sikayetler WHERE sikayet_eden = ? AND siir_id = ?', [$kisiId, $siirId])) {
        return '0';
    }
    sorgu('INSERT INTO sikayetler (sikayet_eden, kisi_id, siir_id, tarih) VALUES (?, ?, ?, ?)', [$kisiId, $kayit['kisi_id'], $siirId, simdi()]);
    return '1';
}

/**
 * A list of records as the lists answer it: the ids the query selects (its first column; its
 * ORDER BY, no LIMIT), at most $sinir, each as siirSatiri() for $bakan: {"telriza":[...]}, or "0"
 * when it selects none.
 */
function siirListesi(string $sql, array $degerler, string $bakan, int $sinir = AKIS_SINIRI)
{
    $satirlar = [];
    foreach (sorgu("$sql LIMIT $sinir", $degerler)->fetchAll(PDO::FETCH_COLUMN) as $id) {
        $satirlar[] = siirSatiri((string) $id, $bakan);
    }
    return $satirlar ? ['telriza' => $satirlar] : '0';
}

/** Text in small letters, Turkish ones too (I to ı, İ to i), to compare labels in any case. */
function kucukHarf(?string $metin): string
{
    return strtolower(strtr((string) $metin, ['I' => 'ı', 'İ' => 'i', 'Ç' => 'ç', 'Ğ' => 'ğ', 'Ö' => 'ö', 'Ş' => 'ş', 'Ü' => 'ü']));
}

/** The start of today or (with $hafta) of this week, Monday, as the stored times read. */
function pencereBasi(bool $hafta): string
{
    return date('Y-m-d 00:00:00', $hafta ? strtotime('monday this week') : time());
}

/** The newest gift sent to one of the member's records: aktifmi '1' and hediye its id, else both '0'. */
function sonHediye(string $kisiId): array
{
    $h = deger('SELECT h.hediye_id FROM siir_hediyeleri h JOIN siirler s ON s.id = h.siir_id WHERE s.kisi_id = ? ORDER BY h.id DESC LIMIT 1',
        [$kisiId]);
    return ['aktifmi' => $h === '' ? '0' : '1', 'hediye' => $h === '' ? '0' : $h];
}

/**
 * The poem of the day or (with $hafta) of the week (keys kisi_id_telriza, dil, token): the poem in
 * that language liked most in the window, then read most in it, then the newest, as siirSatiri()
 * for the member: {"telriza":[it]}, empty when none was liked or read in the window; "0" for a bad
 * session.
 */
function enCokSiir(bool $hafta)
{
    $kisiId = post('kisi_id_telriza');
    if (!oturumGecerli($kisiId, post('token'))) {
        return '0';
    }
    $cevap = siirListesi("SELECT s.id,
            (SELECT COUNT(*) FROM begeniler WHERE siir_id = s.id AND tarih >= :bas) AS begeni,
            (SELECT COUNT(*) FROM okumalar WHERE siir_id = s.id AND tarih >= :bas) AS okuma
        FROM siirler s WHERE s.dil = :dil AND s.siirsoz = '0' AND (begeni > 0 OR okuma > 0)
        ORDER BY begeni DESC, okuma DESC, s.saat DESC, s.id DESC", [':bas' => pencereBasi($hafta), ':dil' => post('dil', 'tr')], $kisiId, 1);
    return is_array($cevap) ? $cevap : ['telriza' => []];
}

/**
 * The poet of the day or (with $hafta) of the week (keys kisi_id_telriza, dil, token): the member
 * whose records in that language were liked most in the window, then read most in it, as GununSairi
 * reads him (kisi_id, kisi_isim, gunluksiir, gunlukokunma, gunlukbegeni, tuylevel, aktifmi, hediye):
 * {"telriza":[him]}, empty when nothing was liked or read in the window; "0" for a bad session.
 */
function enCokSair(bool $hafta)
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    $s = satir('SELECT s.kisi_id, u.isim, u.tuy,
            (SELECT COUNT(*) FROM siirler k WHERE k.kisi_id = s.kisi_id AND k.dil = :dil AND k.saat >= :bas) AS siir,
            (SELECT COUNT(*) FROM begeniler b JOIN siirler k ON k.id = b.siir_id WHERE k.kisi_id = s.kisi_id AND k.dil = :dil AND b.tarih >= :bas) AS begeni,
            (SELECT COUNT(*) FROM okumalar o JOIN siirler k ON k.id = o.siir_id WHERE k.kisi_id = s.kisi_id AND k.dil = :dil AND o.tarih >= :bas) AS okuma
        FROM siirler s JOIN uyeler u ON u.id = s.kisi_id WHERE s.dil = :dil GROUP BY s.kisi_id
        HAVING begeni > 0 OR okuma > 0 ORDER BY begeni DESC, okuma DESC, s.kisi_id LIMIT 1',
        [':bas' => pencereBasi($hafta), ':dil' => post('dil', 'tr')]);
    if ($s === null) {
        return ['telriza' => []];
    }
    return ['telriza' => [array_map('strval', [
        'kisi_id' => $s['kisi_id'],
        'kisi_isim' => $s['isim'],
        'gunluksiir' => $s['siir'],
        'gunlukokunma' => $s['okuma'],
        'gunlukbegeni' => $s['begeni'],
        'tuylevel' => $s['tuy'],
    ] + sonHediye((string) $s['kisi_id']))]];
}

// Poem contests: the coins an entry costs (a contest's rewarded video earns as many, once), the
// prizes of the three placings ("1. şair 5K Pcoin, 2. şair 2.5K Pcoin ve 3. şair 1.5K Pcoin" on the
// contest card), and how long a placed member may not enter ("Dereceye girenler yarışmaya 3 gün
// katılamazlar").
const YARISMA_UCRETI = 500;
const YARISMA_ODULLERI = [5000, 2500, 1500];
const YARISMA_BEKLEME = 3 * 86400;
// How long a duel runs once its invitation was answered; then its winner is set.
const DUELLO_SURESI = 86400;
// The places the mini contest (YarismaMini) shows.
const MINI_YARISMA_SIRASI = 10;

/**
 * A contest's entries in their order: the most stars first, ties to the earlier entry. Each as
 * id, kisi_id and yildiz (its stars).
 */
function yarismaSiralamasi(string $yarismaId): array
{
    return array_map(fn($g) => array_map('strval', $g), sorgu("SELECT s.id, s.kisi_id,
            (SELECT COUNT(*) FROM yildizlar WHERE siir_id = s.id) AS yildiz
        FROM siirler s WHERE s.yarismaid = ? AND s.is_yarisma_siir = '1' ORDER BY yildiz DESC, s.id", [$yarismaId])->fetchAll());
}

/**
 * Sets the placings of the contests that ended and have none yet (yarisma_dereceleri): the first
 * entries of yarismaSiralamasi() with a star, as many as YARISMA_ODULLERI, each paid its prize.
 */
function yarismalariSonuclandir(): void
{
    foreach (sorgu("SELECT id FROM yarismalar WHERE bitis < ? AND sonuclandi = '0'", [simdi()])->fetchAll(PDO::FETCH_COLUMN) as $id) {
        sorgu("UPDATE yarismalar SET sonuclandi = '1' WHERE id = ?", [$id]);
        $yildizlilar = array_values(array_filter(yarismaSiralamasi((string) $id), fn($g) => $g['yildiz'] !== '0'));
        foreach (array_slice($yildizlilar, 0, count(YARISMA_ODULLERI)) as $i => $g) {
            sorgu('INSERT INTO yarisma_dereceleri (yarisma_id, derece, siir_id, kisi_id) VALUES (?, ?, ?, ?)',
                [$id, $i + 1, $g['id'], $g['kisi_id']]);
            pcoinHareketi($g['kisi_id'], YARISMA_ODULLERI[$i], 'yarisma derecesi');
        }
    }
}

/** Whether the member placed in a contest that ended less than YARISMA_BEKLEME ago. */
function yarismaBeklemesiVarMi(string $kisiId): bool
{
    yarismalariSonuclandir();
    return satir('SELECT 1 FROM yarisma_dereceleri d JOIN yarismalar y ON y.id = d.yarisma_id
        WHERE d.kisi_id = ? AND y.bitis >= ? AND y.bitis < ?', [$kisiId, date('Y-m-d H:i:s', time() - YARISMA_BEKLEME), simdi()]) !== null;
}

/**
 * Ends the duels that ran DUELLO_SURESI: the poem with more likes wins (a draw has no winner), and
 * the winner is told (95, about his poem).
 */
function duellolariBitir(): void
{
    $son = date('Y-m-d H:i:s', time() - DUELLO_SURESI);
    foreach (sorgu("SELECT * FROM duellolar WHERE durum = 'suruyor' AND baslangic <= ?", [$son])->fetchAll() as $d) {
        $begeniler = [];
        foreach (sorgu('SELECT ds.id, ds.kisi_id, (SELECT COUNT(*) FROM duello_begenileri WHERE siir_id = ds.id) AS begeni
                FROM duello_siirleri ds WHERE ds.duello_id = ?', [$d['id']]) as $s) {
            $begeniler[(string) $s['kisi_id']] = [(string) $s['id'], (int) $s['begeni']];
        }
        $eden = $begeniler[(string) $d['davet_eden']];
        $edilen = $begeniler[(string) $d['davet_edilen']];
        $kazanan = $eden[1] > $edilen[1] ? (string) $d['davet_eden'] : ($edilen[1] > $eden[1] ? (string) $d['davet_edilen'] : '0');
        sorgu("UPDATE duellolar SET durum = 'bitti', kazanan = ?, bitis = ? WHERE id = ?",
            [$kazanan, date('Y-m-d H:i:s', strtotime($d['baslangic']) + DUELLO_SURESI), $d['id']]);
        if ($kazanan !== '0') {
            $kaybeden = $kazanan === (string) $d['davet_eden'] ? (string) $d['davet_edilen'] : (string) $d['davet_eden'];
            bildirimEkle($kazanan, $kaybeden, '95', $begeniler[$kazanan][0], $d['siir_konusu']);
        }
    }
}

/**
 * A duel list (Duellolar, DuellolarKazanan; the keys kisi_id_telriza, token): the duels $kosul
 * selects (a WHERE condition on duellolar) in the order $sira, at most AKIS_SINIRI, once the duels
 * that ran their time are ended. Two rows for each duel, the challenger's poem first:
 * {"telrizaDuelloari":[{kisi_id_telriza, kisi_isim, tuy, premium (its poet), hangi_siir (the
 * poem), begeni (its likes), begendimi (whether the member liked it), saat (when the duel
 * started), siir_konusu, duel_id, bitti_mi ('1' once over), kazandi_mi ('1' for the winner)}]}.
 * "0" when it selects none, or for a bad session.
 */
function duelloListesi(string $kosul, string $sira)
{
    $bakan = post('kisi_id_telriza');
    if (!oturumGecerli($bakan, post('token'))) {
        return '0';
    }
    duellolariBitir();
    $duellolar = sorgu("SELECT * FROM duellolar WHERE $kosul ORDER BY $sira LIMIT " . AKIS_SINIRI)->fetchAll();
    if (!$duellolar) {
        return '0';
    }
    $satirlar = [];
    foreach ($duellolar as $d) {
        foreach ([$d['davet_eden'], $d['davet_edilen']] as $kisi) {
            $s = satir('SELECT ds.id, u.isim, u.tuy,
                    (SELECT COUNT(*) FROM duello_begenileri WHERE siir_id = ds.id) AS begeni,
                    EXISTS (SELECT 1 FROM duello_begenileri WHERE siir_id = ds.id AND kisi_id = ?) AS begendimi
                FROM duello_siirleri ds JOIN uyeler u ON u.id = ds.kisi_id WHERE ds.duello_id = ? AND ds.kisi_id = ?',
                [$bakan, $d['id'], $kisi]);
            $satirlar[] = array_map('strval', [
                'kisi_id_telriza' => $kisi,
                'kisi_isim' => $s['isim'],
                'hangi_siir' => $s['id'],
                'begeni' => $s['begeni'],
                'saat' => $d['baslangic'],
                'tuy' => $s['tuy'],
                'begendimi' => $s['begendimi'],
                'premium' => premiumMu((string) $kisi) ? '1' : '0',
                'siir_konusu' => $d['siir_konusu'],
                'duel_id' => $d['id'],
                'bitti_mi' => $d['durum'] === 'bitti' ? '1' : '0',
                'kazandi_mi' => (string) $d['kazanan'] === (string) $kisi ? '1' : '0',
            ]);
        }
    }
    return ['telrizaDuelloari' => $satirlar];
}

/**
 * A ranking as Rank and RanksDuello read it: the first AKIS_SINIRI of $sairler (kisi_id, isim,
 * siir_sayi, gorulme, in their order) as {"poeticusers":[{isim, siir_sayi, gorulme, idgelen, hediye,
 * aktifmi (sonHediye)}]}, then SIRA_AYRACI and $kisiId's place ($yoksa when he is not among them).
 */
function siralamaCevabi(array $sairler, string $kisiId, string $yoksa): string
{
    $satirlar = [];
    $kendi = $yoksa;
    foreach ($sairler as $i => $s) {
        if ((string) $s['kisi_id'] === $kisiId) {
            $kendi = (string) ($i + 1);
        }
        if ($i < AKIS_SINIRI) {
            $satirlar[] = array_map('strval', [
                'isim' => $s['isim'],
                'siir_sayi' => $s['siir_sayi'],
                'gorulme' => $s['gorulme'],
                'idgelen' => $s['kisi_id'],
            ] + sonHediye((string) $s['kisi_id']));
        }
    }
    return json_encode(['poeticusers' => $satirlar], JSON_UNESCAPED_UNICODE | JSON_UNESCAPED_SLASHES) . SIRA_AYRACI . $kendi;
}
