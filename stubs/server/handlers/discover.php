<?php
// Server replacement (a stand-in for the app's own server): discover: the poem types.

/**
 * The poem types with how many records each has (DiscoverTelriza; SiirDeneme's type list):
 * kisi_id_telriza, token. {"poemiyaSiirTipleri":[{siir_tip_id, siir_tip, siir_tip_ing, siir_sayi}]};
 * "0" for a bad session.
 */
function getDiscoverTelrizaG()
{
    if (!oturumGecerli(post('kisi_id_telriza'), post('token'))) {
        return '0';
    }
    $satirlar = [];
    foreach (sorgu('SELECT t.*, (SELECT COUNT(*) FROM siirler WHERE siir_tip = t.siir_tip) AS siir_sayi FROM siir_tipleri t ORDER BY t.id') as $t) {
        $satirlar[] = array_map('strval', [
            'siir_tip_id' => $t['id'],
            'siir_tip' => $t['siir_tip'],
            'siir_tip_ing' => $t['siir_tip_ing'],
            'siir_sayi' => $t['siir_sayi'],
        ]);
    }
    return ['poemiyaSiirTipleri' => $satirlar];
}
