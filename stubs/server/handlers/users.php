<?php
// Server replacement (a stand-in for the app's own server): members: sign-up, sign-in, sign-out, devices, push token, presence.

/**
 * Sign-up (AcilisEkrani): isim, sifre, cumle. "0" when the nick is taken (in any case); otherwise
 * the new member with a fresh token.
 */
function KayitOl()
{
    $isim = trim(post('isim'));
    $sifre = post('sifre');
    if ($isim === '' || $sifre === '' || satir('SELECT 1 FROM uyeler WHERE isim = ?', [$isim])) {
        return '0';
    }
    sorgu('INSERT INTO uyeler (isim, sifre, cumle, token, kayit_tarihi) VALUES (?, ?, ?, ?, ?)',
        [$isim, password_hash($sifre, PASSWORD_DEFAULT), trim(post('cumle')), bin2hex(random_bytes(16)), simdi()]);
    return oturumSatiri(satir('SELECT * FROM uyeler WHERE id = ?', [db()->lastInsertId()]));
}

/**
 * Sign-in (AcilisEkrani): isim, sifre ("cumle" is sent too and ignored: the stored one is
 * answered). "0" for an unknown nick or a wrong password. The member keeps his token, so his
 * other signed-in devices stay signed in.
 */
function GirisYap()
{
    $uye = satir('SELECT * FROM uyeler WHERE isim = ?', [trim(post('isim'))]);
    if ($uye === null || !password_verify(post('sifre'), $uye['sifre'])) {
        return '0';
    }
    if ($uye['token'] === '') {
        $uye['token'] = bin2hex(random_bytes(16));
        sorgu('UPDATE uyeler SET token = ? WHERE id = ?', [$uye['token'], $uye['id']]);
    }
    return oturumSatiri($uye);
}

/**
 * Sign-out (MainActivity, when the app has lost its token): kisi_id only. The member goes offline
 * and his push token is dropped, so nothing is pushed to a signed-out phone. "1" makes the app
 * clear its session; "0" for an unknown member.
 */
function CikisYap()
{
    $st = sorgu("UPDATE uyeler SET cevrimici = '0', fcm = '' WHERE id = ?", [post('kisi_id')]);
    return $st->rowCount() > 0 ? '1' : '0';
}

/**
 * The device a member signed in on (MainActivity, first start after sign-in): kisi_id_telriza,
 * androidid, token. The reply is not read; "1" recorded, "0" refused.
 */
function addAndroidid()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token')) || post('androidid') === '') {
        return '0';
    }
    sorgu('INSERT OR IGNORE INTO cihazlar (kisi_id, androidid, tarih) VALUES (?, ?, ?)',
        [post('kisi_id_telriza'), post('androidid'), simdi()]);
    return '1';
}

/** The push token (MainActivity, once a token comes): kisi_id, fcm. No session token is sent. */
function checknewfcm()
{
    $st = sorgu('UPDATE uyeler SET fcm = ? WHERE id = ?', [post('fcm'), post('kisi_id')]);
    return $st->rowCount() > 0 ? '1' : '0';
}

/** Online (on resume of most screens): kisi_id, token. The reply is not read. */
function cevrimiciOlG()
{
    if (!oturumGecerli(post('kisi_id'), post('token'))) {
        return '0';
    }
    sorgu("UPDATE uyeler SET cevrimici = '1' WHERE id = ?", [post('kisi_id')]);
    return '1';
}

/**
 * Offline with the last-seen time the phone sends (son_gorulme, "dd-MM HH:mm"; profiles and chats
 * show it): kisi_id, son_gorulme, token.
 */
function cevrimdisiOlG()
{
    if (!oturumGecerli(post('kisi_id'), post('token'))) {
        return '0';
    }
    sorgu("UPDATE uyeler SET cevrimici = '0', son_gorulme = ? WHERE id = ?",
        [post('son_gorulme', date('d-m H:i')), post('kisi_id')]);
    return '1';
}

/** Online from KisiProfilYeni, which sends kisi_id alone. */
function cevrimiciOl()
{
    $st = sorgu("UPDATE uyeler SET cevrimici = '1' WHERE id = ?", [post('kisi_id')]);
    return $st->rowCount() > 0 ? '1' : '0';
}

/** Offline from KisiProfilYeni: kisi_id, son_gorulme. */
function cevrimdisiOl()
{
    $st = sorgu("UPDATE uyeler SET cevrimici = '0', son_gorulme = ? WHERE id = ?",
        [post('son_gorulme', date('d-m H:i')), post('kisi_id')]);
    return $st->rowCount() > 0 ? '1' : '0';
}
